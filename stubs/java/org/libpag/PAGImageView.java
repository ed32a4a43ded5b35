// Stand-in for libpag's PAGImageView (org.libpag; the served library renders natively only): draws nothing but
// keeps the composition, repeat count and whether it plays
// (a count of 0 or less repeats forever, as in libpag).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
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

    /** Its animations have no length, so with a finite repeat count (above 0) playback is over at once. */
    public void play() {
        playing = repeatCount <= 0;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
