/*
 * Feedback form screen. On submit it checks the describe and desire inputs, then passes both
 * trimmed texts to SuggestPresenter and records a click event with their contents. The presenter's
 * success message comes back through onSuggestResult as a toast.
 */
package com.mc.mine.ui.act.suggest;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActSuggestBinding;
import com.mp.common.base.BaseActivity;

import unnamed.InputTextHelper;
import unnamed.LoginHelper;
import unnamed.StatManager;

@Route(path = "/mine/SuggestActivity")
public class SuggestActivity extends BaseActivity<ActSuggestBinding, ISuggestView, SuggestPresenter>
		implements ISuggestView

{
	
	@Override
	public int bindLayout()
	{
		return R.layout.act_suggest;
	}
	
	@Override
	public void initEvent()
	{
	
	}
	
	@Override
	public void initParams()
	{
	
	}
	
	@Override
	public void initData()
	{
	
	}

    @Override
    public void initView() {

		// InputTextHelper is given the describe input and the submit button as its main view.
		InputTextHelper.with(this)
				.addView(binding.describeInput)
				.setMainView(binding.submitButton)
				.build();
		setOnClickListener(binding.submitButton);
    }
	
	@Override
	public void onClick(View v)
	{
		if(v == binding.submitButton)
		{
			// Both texts are trimmed first, so whitespace-only input counts as empty and spaces do
			// not count toward the length rule.
			String description = binding.describeInput.getText().toString().trim();
			String expectedResult = binding.desireInput.getText().toString().trim();
			
			if(TextUtils.isEmpty(description))
			{
				showToast("填写完整问题需求处理速度更快哦");
				return;
			}
			
			// A description with 19 characters after trimming is rejected with the
			// at-least-20-characters toast, while 20 characters passes.
			if(description.length() < 20)
			{
				showToast("内容描述不少于20字");
				return;
			}
			
			if(TextUtils.isEmpty(expectedResult))
			{
				showToast("填写完整问题需求处理速度更快哦");
				return;
			}
			
			// The request is asynchronous, so the click is tracked right after the call starts,
			// whatever its outcome.
			mPresenter.submitSuggestion(description, expectedResult);

			StatManager.getInstance().trackClick(v,"投诉与建议-提交", "提交问题-" + description + "-期望结果-" + expectedResult);
		}
	}
	
	public static void navigate()
	{
        LoginHelper.navigateTo("/mine/SuggestActivity");
	}
	
	@Override
	public void onSuggestResult(String msg)
	{
		showToast(msg);
	}
	
	@Override
	public SuggestPresenter createPresenter()
	{
		return new SuggestPresenter();
	}
}
