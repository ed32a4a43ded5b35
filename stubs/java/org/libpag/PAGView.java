// Stand-in for libpag's PAGView (org.libpag; the served library renders natively only). It draws nothing but keeps
// the composition, repeat count and play state. As its animations have no length, play() reports onAnimationStart
// and, when the repeat count is finite (above 0), onAnimationEnd right after on the main looper; a count of 0 or
// less repeats forever, as in libpag.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        composition = file;
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) listener.onAnimationStart(this);
        if (repeatCount > 0) MAIN.post(() -> {
            if (!playing) return;
            playing = false;
            for (PAGViewListener listener : new ArrayList<>(listeners)) listener.onAnimationEnd(this);
        });
    }
}
