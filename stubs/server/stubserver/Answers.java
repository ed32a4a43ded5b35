// Stand-in for the app's backend language model: there is no model, so every answer is computed from the
// question itself (counts, most frequent character, reversed text, reversed word order, longest word, sum
// of the numbers in it), from the uploaded picture (size, hash, format, dimensions, mean colour), or from
// the prompt of a drawn picture.
package stubserver;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Answers {
    private Answers() {
    }

    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        for (String w : s.split("[\\s\\p{P}\\p{S}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** The answer to {@code question}; a re-ask (oldQuestion set) answers the old question in the given style. */
    static String text(String question, String oldQuestion, String title, String version, int nth) {
        boolean reask = !oldQuestion.isEmpty();
        String subject = reask ? oldQuestion : question;
        List<String> w = words(subject);
        StringBuilder sb = new StringBuilder();
        if (reask) sb.append("按「").append(title.isEmpty() ? question : title).append("」重新回答：\n");
        sb.append("[GPT-").append(version).append("] 这是本会话的第 ").append(nth).append(" 个问题。\n");
        String compact = subject.replaceAll("\\s", "");
        sb.append("「").append(subject).append("」共 ").append(compact.codePointCount(0, compact.length()))
                .append(" 个字符、").append(w.size()).append(" 个词");
        Map<Integer, Integer> freq = new HashMap<>();
        int top = -1;
        for (int cp : compact.codePoints().toArray()) {
            int n = freq.merge(cp, 1, Integer::sum);
            if (top < 0 || n > freq.get(top)) top = cp;
        }
        if (top >= 0) sb.append("，出现最多的字符是「").appendCodePoint(top).append("」（").append(freq.get(top)).append(" 次）");
        sb.append("。\n倒过来读：").append(new StringBuilder(subject.trim()).reverse()).append('\n');
        if (w.size() > 1) {
            List<String> r = new ArrayList<>(w);
            Collections.reverse(r);
            sb.append("词序倒排：").append(String.join(" ", r)).append('\n');
        }
        sb.append("最长的词：「").append(longest(w, subject)).append("」。");
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(subject);
        double sum = 0;
        int nums = 0;
        while (m.find()) {
            sum += Double.parseDouble(m.group());
            nums++;
        }
        if (nums > 1) sb.append("\n其中 ").append(nums).append(" 个数字之和为 ").append(fmt(sum)).append('。');
        if (reask && !title.isEmpty() && !question.equals(title)) sb.append("\n要求：").append(question);
        return sb.toString();
    }

    static List<String> followUps(String question) {
        List<String> w = words(question);
        String longest = longest(w, question);
        String head = question.length() > 12 ? question.substring(0, 12) + "…" : question;
        List<String> out = new ArrayList<>();
        out.add("「" + longest + "」是什么意思？");
        out.add("请换一种说法解释「" + head + "」");
        out.add(w.size() > 1 ? "「" + w.get(0) + "」和「" + w.get(w.size() - 1) + "」有什么关系？" : "关于「" + head + "」还有什么要注意的？");
        return out;
    }

    static String image(byte[] file, String name, String question) {
        StringBuilder sb = new StringBuilder("图片「").append(name).append("」大小 ").append(file.length)
                .append(" 字节，SHA-1 前 12 位 ").append(Media.sha1(file), 0, 12).append("。\n");
        BufferedImage img = Media.read(file);
        if (img == null) {
            sb.append("无法识别为图片。");
        } else {
            sb.append("格式 ").append(Media.format(file)).append("，尺寸 ").append(img.getWidth()).append('×')
                    .append(img.getHeight()).append(" 像素，").append(img.getWidth() >= img.getHeight() ? "横" : "竖")
                    .append("向，平均颜色 ").append(Media.hex(Media.meanColour(img))).append('。');
        }
        if (!question.isEmpty()) sb.append("\n你的要求「").append(question).append("」共 ").append(question.length()).append(" 个字符。");
        return sb.toString();
    }

    static String drawn(String prompt, int w, int h) {
        return "已按「" + prompt + "」生成 " + w + "×" + h + " 的图片，底色 " + Media.hex(Media.hash(prompt))
                + "，共 " + words(prompt).size() + " 个图形。";
    }

    private static String longest(List<String> w, String fallback) {
        String best = w.isEmpty() ? fallback.trim() : w.get(0);
        for (String s : w) if (s.length() > best.length()) best = s;
        return best;
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
