/*
 * Casts the target to MediaGptActivity and reads its intent. A missing path extra sets mediaPath
 * to null. A missing voiceType extra leaves the field's current value, which serves as the
 * default.
 */
package com.zalnorex.chatbot.ui.mediaGpt;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills MediaGptActivity.mediaPath from the "path" extra and voiceType from "voiceType".
 */
public class MediaGptActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        MediaGptActivity substitute = (MediaGptActivity) target;
        substitute.mediaPath = substitute.getIntent().getStringExtra("path");
        substitute.voiceType = substitute.getIntent().getIntExtra("voiceType", substitute.voiceType);
    }
}
