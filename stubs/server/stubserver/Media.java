// Stand-in for the app's backend (and its ad server / download host): makes the small files it serves -
// PNG pictures drawn from a text, WAV speech stand-ins (a tone per sentence), APK downloads - and reads
// uploaded pictures (size, hash, format, dimensions, mean colour).
package stubserver;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

final class Media {
    private Media() {
    }

    static int hash(String s) {
        return s == null ? 0 : s.hashCode() & 0x7fffffff;
    }

    static String hex(int rgb) {
        return String.format("#%06X", rgb & 0xffffff);
    }

    /** Background colour from the text's hash, one shape per word placed and coloured by that word's hash. */
    static byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(hash(text) & 0xffffff));
        g.fillRect(0, 0, w, h);
        for (String word : Answers.words(text == null ? "" : text)) {
            int k = hash(word);
            g.setColor(new Color((k * 31) & 0xffffff));
            int x = k % w, y = (k / 7) % h, s = 8 + (k / 13) % Math.max(8, Math.min(w, h) / 3);
            if (k % 2 == 0) g.fillOval(x - s / 2, y - s / 2, s, s);
            else g.fillRect(x - s / 2, y - s / 2, s, s);
        }
        g.dispose();
        return encode(img);
    }

    static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A PNG thumbnail at most {@code max} px on its longer side, or null when the bytes are no picture. */
    static byte[] thumb(byte[] bytes, int max) {
        BufferedImage src = read(bytes);
        if (src == null) return null;
        double k = Math.min(1.0, (double) max / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * k)), h = Math.max(1, (int) (src.getHeight() * k));
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return encode(dst);
    }

    static String format(byte[] bytes) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> it = ImageIO.getImageReaders(in);
            return it.hasNext() ? it.next().getFormatName().toUpperCase() : null;
        } catch (IOException e) {
            return null;
        }
    }

    static int meanColour(BufferedImage img) {
        long r = 0, g = 0, b = 0, n = 0;
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 64);
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step, n++) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
        }
        return (int) ((r / n) << 16 | (g / n) << 8 | (b / n));
    }

    static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(bytes)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 8 kHz 16-bit mono WAV: a tone whose pitch comes from the text, 90 ms per character (0.3 s to 3 s). */
    static byte[] wav(String text) {
        int rate = 8000, ms = Math.max(300, Math.min(3000, 90 * (text == null ? 0 : text.length())));
        int samples = rate * ms / 1000;
        double freq = 220 + hash(text) % 660;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (6000 * Math.sin(2 * Math.PI * freq * i / rate)));
        return b.array();
    }

    /** Bytes standing for an APK of the given size (deterministic, so a test can compare what was saved). */
    static byte[] apk(String name, int size) {
        byte[] out = new byte[size];
        int x = hash(name) | 1;
        for (int i = 0; i < size; i++) {
            x ^= x << 13;
            x ^= x >>> 17;
            x ^= x << 5;
            out[i] = (byte) x;
        }
        if (size >= 2) {
            out[0] = 'P';
            out[1] = 'K';
        }
        return out;
    }
}
