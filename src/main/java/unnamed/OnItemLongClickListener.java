/*
 * Called on a long press with the view and its position.
 */
package unnamed;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
