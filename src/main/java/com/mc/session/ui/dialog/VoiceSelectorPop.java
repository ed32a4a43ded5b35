/*
 * Shows the voices from the module list in a bottom popup. `onCreate` builds the list and its
 * click handler, then loads the voices asynchronously and shows them only when the load succeeds.
 * Tapping a row stores that voice's id in `ConfigStore` and closes the popup. Each row reads the
 * stored id when it binds, so the checked row reflects the last saved choice.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.R;
import com.mp.common.bean.VoiceBean;
import com.mp.common.net.user.UserManager;

import java.util.List;

import unnamed.ConfigStore;

/**
 * 语音选择: lists the voices of /api/v2/get_module_list; the one tapped is kept under VOICE_ID
 * (before any choice the server's default is checked) and the popup closes.
 */
public class VoiceSelectorPop extends BottomPopupView {

    public VoiceSelectorPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_voice_selector;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvVoice = findViewById(R.id.rv_voice);
        rvVoice.setLayoutManager(new LinearLayoutManager(getContext()));
        VoiceAdapter adapter = new VoiceAdapter();
        // The id is stored before the popup is dismissed, so any later read of `VOICE_ID` sees the
        // new choice.
        adapter.setOnItemClickListener((voiceAdapter, view, position) -> {
            ConfigStore.getInstance().putInt("VOICE_ID", voiceAdapter.getItem(position).getId());
            dismiss();
        });
        rvVoice.setAdapter(adapter);
        // The list stays empty until the load succeeds; on failure nothing is shown and nothing is
        // retried.
        new UserManager().getModuleList(this, new ICallback<List<VoiceBean>>() {
            @Override
            public void onSuccess(List<VoiceBean> data) {
                adapter.submitList(data);
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    public static class VoiceAdapter extends BaseQuickAdapter<VoiceBean, QuickViewHolder> {
        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            // The platform's single-choice row provides a `CheckedTextView` with the id `text1`,
            // which the bind step reads.
            return new QuickViewHolder(android.R.layout.simple_list_item_single_choice, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable VoiceBean item) {
            CheckedTextView text = holder.getView(android.R.id.text1);
            text.setText(item.getCName());
            // -1 means no voice has been chosen yet. For example, with nothing stored, the row
            // whose `isDefault` is 1 is checked; once 7 is stored, only the voice with id 7 is
            // checked and the default is ignored.
            int kept = ConfigStore.getInstance().getInt("VOICE_ID", -1);
            text.setChecked(kept == -1 ? item.getIsDefault() == 1 : kept == item.getId());
        }
    }
}
