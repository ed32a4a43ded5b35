/*
 * Fills ChatActivity's session field when ARouter injects the screen. It looks up the
 * SerializationService, reads the "sBean" string extra from the launching Intent and parses it
 * into a SessionBean. When no serialization service is found, the field is left as it was.
 */
package com.mc.session.ui.act.chat;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mp.common.db.bean.SessionBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatActivity substitute = (ChatActivity)target;
        if (serializationService != null) {
            substitute.session = (SessionBean)serializationService.parseObject(substitute.getIntent().getStringExtra("sBean"), new TypeWrapper<SessionBean>(){}.getType());
        }
    }
}
