/*
 * Callback through which SuggestPresenter hands a result message back to the screen.
 */
package com.mc.mine.ui.act.suggest;

import com.mp.common.base.BaseView;

public interface ISuggestView extends BaseView {
	void onSuggestResult(String msg);
}
