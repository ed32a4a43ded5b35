/*
 * Fills a RecyclerView with two kinds of rows from one list of HistoryBean: a day header (view
 * type 10) for an entry whose time is non-empty, and a session row (view type 11) for an entry
 * whose time is empty. resolveItemType picks the type for each position. The two registered
 * listeners inflate and bind the matching layout through the TimeVH and ItemVH holders. A session
 * row's icon and fallback text come from its SessionBean's flags and from strings held by
 * ConfigBiz.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.HistoryBean;
import com.mc.session.databinding.RvItemSessionBinding;
import com.mc.session.databinding.RvItemSessionTimeBinding;

import java.util.List;

import unnamed.ConfigBiz;

/**
 * 会话历史记录适配器
 * 用于显示会话历史列表，支持时间分组和会话项展示
 *
 */
public class ChatHistoryAdapter extends BaseMultiItemAdapter<HistoryBean> {

    /**
     * Set from the constructor; ChatHistoryDialog passes 1.
     */
    public int mode; // 显示模式标识

    /**
     * 构造函数
     *
     * @param items 数据列表
     * @param mode  显示模式
     */
    public ChatHistoryAdapter(@NonNull List<? extends HistoryBean> items, int mode) {
        // The type numbers registered below must match what resolveItemType returns: 10 for
        // headers and 11 for sessions.
        super(items);
        this.mode = mode;

        /**
         * 时间分组项的类型
         */
        addItemType(10, new OnMultiItemAdapterListener<HistoryBean, TimeVH>() {

            /**
             * 创建时间分组项的视图持有者
             * @param context 上下文
             * @param parent 父视图
             * @param viewType 视图类型
             * @return 时间分组项的视图持有者
             */
            @NonNull
            @Override
            public TimeVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Inflated against the parent for layout params but not attached, since
                // RecyclerView attaches the holder's view itself.
                RvItemSessionTimeBinding binding = RvItemSessionTimeBinding.inflate(LayoutInflater.from(context), parent, false);
                return new TimeVH(binding);
            }

            /**
             * 绑定时间分组项的数据
             * @param holder 视图持有者
             * @param position 项目位置
             * @param item 会话历史记录
             */
            @Override
            public void onBind(@NonNull TimeVH holder, int position, @Nullable HistoryBean item) {
                // A null entry returns before setText, so the header keeps whatever text the
                // reused view last showed.
                if (item == null) return;
                TimeVH.getBinding(holder).idSessionTime.setText(item.getTime());
            }

            // Headers take every column when the layout manager has more than one.
            @Override
            public boolean isFullSpanItem(int position) {
                return true;
            }
        }).addItemType(11, new OnMultiItemAdapterListener<HistoryBean, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                RvItemSessionBinding binding = RvItemSessionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ItemVH(binding);
            }

            @Override
            public void onBind(@NonNull ItemVH holder, int position, @Nullable HistoryBean item) {

                if (item == null) return;

                ItemVH.getBinding(holder).idSessionName.setText(item.getTitle());
                // describe starts as the default text and each branch below may replace it. It is
                // shown only when the entry's own description is empty.
                String describe = ConfigBiz.getInstance().getDefaultDescribe();
                // 根据会话数据设置不同的图标和描述
                if (item.getBean().getVoice() == ChatType.voice.YES_VOICE.getType()) {
                    // The voice flag is tested first, so a voice session gets the voice icon and
                    // text whatever its txtToImg or version values are.
                    ItemVH.getBinding(holder).idGptIcon.setImageResource(R.drawable.ic_media_act);
                    describe = ConfigBiz.getInstance().getVoiceDescribe();
                } else {

                    // Outside voice, each txtToImg kind gets its own icon but keeps the default
                    // text.
                    if (item.getBean().getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
                        ItemVH.getBinding(holder).idGptIcon.setImageResource(R.drawable.icon_home_txt_to_img);
                        describe = ConfigBiz.getInstance().getDefaultDescribe();
                    } else if (item.getBean().getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
                        ItemVH.getBinding(holder).idGptIcon.setImageResource(R.drawable.icon_home_img_to_txt);
                        describe = ConfigBiz.getInstance().getDefaultDescribe();
                    } else {
                        // Only a plain chat reaches the version test: GPT40 picks the start icon
                        // and its own text, and any other version picks the flash icon and the
                        // default text.
                        if (item.getBean().getVersion() == ChatType.version.GPT40.getType()) {
                            ItemVH.getBinding(holder).idGptIcon.setImageResource(R.drawable.ic_start_act);
                            describe = ConfigBiz.getInstance().getGpt40Describe();
                        } else {
                            ItemVH.getBinding(holder).idGptIcon.setImageResource(R.drawable.ic_flash_act);
                            describe = ConfigBiz.getInstance().getDefaultDescribe();
                        }
                    }
                }


                // Example: a voice session with an empty describe shows ConfigBiz's voice text.
                // One with describe set shows that text, whichever branch ran.
                ItemVH.getBinding(holder).idSessionDescribe.setText(TextUtils.isEmpty(item.getDescribe()) ? describe : item.getDescribe());

            }
        }).onItemViewType((position, list) -> resolveItemType(position, list));
    }

    /**
     * 根据是否有时间信息解析列表项类型
     *
     * @param position     项目位置
     * @param list         会话历史记录列表
     * @return 如果没有时间信息则返回11，否则返回10
     */
    public static int resolveItemType(int position, List list) {
        // The list is cast unchecked, so it must hold HistoryBean entries. A null or empty time
        // marks a session row; any other time marks a header.
        String time = ((HistoryBean) list.get(position)).getTime();
        if (TextUtils.isEmpty(time)) {
            return 11;
        } else {
            return 10;
        }
    }


    /**
     * 会话项的视图持有者
     */
    public static final class ItemVH extends RecyclerView.ViewHolder {
        /**
         * Holds the generated binding for one session row, so onBind reaches its views without
         * findViewById.
         */
        public final RvItemSessionBinding binding;

        public ItemVH(RvItemSessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 获取视图持有者的视图绑定
         *
         * @param vh 视图持有者
         * @return 视图绑定
         */
        public static RvItemSessionBinding getBinding(ItemVH vh) {
            return vh.binding;
        }
    }

    /**
     * 时间分组项的视图持有者
     */
    public static final class TimeVH extends RecyclerView.ViewHolder {
        public final RvItemSessionTimeBinding binding;

        public TimeVH(RvItemSessionTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 获取视图持有者的视图绑定
         *
         * @param vh 视图持有者
         * @return 视图绑定
         */
        public static RvItemSessionTimeBinding getBinding(TimeVH vh) {
            return vh.binding;
        }
    }
}
