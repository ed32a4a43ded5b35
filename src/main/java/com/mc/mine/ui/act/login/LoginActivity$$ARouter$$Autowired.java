/*
 * Fills LoginActivity's updataMsg from the launching intent's extras under the key updataMsg. The
 * field keeps its current value when there are no extras or the key is absent. The target is cast
 * to LoginActivity without a check.
 */
package com.mc.mine.ui.act.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired
        implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.updataMsg = substitute.getIntent().getExtras() == null ? substitute.updataMsg : substitute.getIntent().getExtras().getString("updataMsg", substitute.updataMsg);
  }
}
