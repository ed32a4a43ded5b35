/*
 * Copies intent extras into QRCodePayActivity's four autowired fields when ARouter injects it.
 * Each extra is read with the field's current value as the default, so a missing extra leaves the
 * field as it was.
 */
package com.mc.mine.ui.act.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.mc.mine.ui.act.pay.QRCodePayActivity substitute = (com.mc.mine.ui.act.pay.QRCodePayActivity)target;
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.vipLevel = substitute.getIntent().getIntExtra("vipLevel", substitute.vipLevel);
    // version is read with getDoubleExtra, so a sender that puts an int under "version" gets the
    // current field value back instead.
    substitute.version = substitute.getIntent().getDoubleExtra("version", substitute.version);
    substitute.appPay = substitute.getIntent().getIntExtra("appPay", substitute.appPay);
  }
}
