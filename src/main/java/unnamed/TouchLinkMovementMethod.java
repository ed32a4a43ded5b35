package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Link handling that is also a touch listener: a touch on a clickable span goes to the span and is
 * consumed, so the text view's own click does not fire as well; any other touch is left to the
 * view.
 */
public class TouchLinkMovementMethod extends LinkMovementMethod implements View.OnTouchListener {
    private static TouchLinkMovementMethod instance;

    public static TouchLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new TouchLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spannable)) {
            return false;
        }
        TextView widget = (TextView) v;
        Spannable text = (Spannable) widget.getText();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        if (text.getSpans(offset, offset, ClickableSpan.class).length == 0) {
            return false;
        }
        return onTouchEvent(widget, text, event);
    }
}
