package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Types a text into a TextView one character per interval, starting at once. Text appended while
 * it runs is typed on; appended after the end, typing resumes where it stopped. The listener hears
 * every step (onUpdate) and the end of the text so far (onFinish).
 */
public class TypingTextAnimator {
    public final TextView textView;
    public final StringBuilder text = new StringBuilder();
    public final long interval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int typed;
    public boolean running;
    public TextAnimationListener listener;

    public interface TextAnimationListener {
        void onFinish(String text);

        void onUpdate();
    }

    public TypingTextAnimator(TextView textView, String text, long interval) {
        this.textView = textView;
        this.interval = interval;
        textView.setText("");
        appendText(text);
    }

    public void appendText(String more) {
        if (more != null) {
            text.append(more);
        }
        if (!running) {
            running = true;
            handler.post(this::step);
        }
    }

    private void step() {
        if (typed < text.length()) {
            typed++;
            textView.setText(text.subSequence(0, typed));
            if (listener != null) {
                listener.onUpdate();
            }
            handler.postDelayed(this::step, interval);
        } else {
            running = false;
            if (listener != null) {
                listener.onFinish(text.toString());
            }
        }
    }

    public void setTextAnimationListener(TextAnimationListener listener) {
        this.listener = listener;
    }
}
