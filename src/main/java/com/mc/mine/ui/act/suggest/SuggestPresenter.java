/*
 * Sends a suggestion through SuggestService and converts its outcome into ISuggestView calls.
 */
package com.mc.mine.ui.act.suggest;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

import unnamed.SuggestService;
import unnamed.SuggestServiceImpl;

public class SuggestPresenter extends BasePresenter<ISuggestView> {
	
	/**
	 * Each presenter creates its own service instance when it is constructed.
	 */
	public final SuggestService api = new SuggestServiceImpl();
	
	/**
	 * Success shows a fixed message, and failure goes to the view's onFailure.
	 */
	public void submitSuggestion(String description, String expectedResult)
	{
		// getView() is read when each callback fires, so the view must still be attached at that
		// time.
		api.submit(description, expectedResult, getView(), new ICallback<Object>()
		{
			@Override
			public void onFailure(ApiException exception)
			{
				getView().onFailure(exception);
			}
			
			@Override
			public void onSuccess(Object value)
			{
				getView().onSuggestResult("提交成功");
			}
		});
	}
}
