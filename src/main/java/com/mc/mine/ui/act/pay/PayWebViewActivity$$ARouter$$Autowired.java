/*
 * Copies extras from the launching Intent into PayWebViewActivity's annotated fields when ARouter
 * injects into it. Each field's current value is the fallback when its extra is absent.
 */
package com.mc.mine.ui.act.pay;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayWebViewActivity substitute = (PayWebViewActivity)target;
    // The string fields check for a null extras Bundle first, so getString is never called on
    // null; Intent's int and double getters return the default on their own. For example, with no
    // "payType" extra, payType keeps its prior value, which is 0 if nothing set it.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.version = substitute.getIntent().getDoubleExtra("version", substitute.version);
    substitute.appPay = substitute.getIntent().getIntExtra("appPay", substitute.appPay);
    substitute.vipLevel = substitute.getIntent().getIntExtra("vipLevel", substitute.vipLevel);
    // Keys differ from field names here: "order_id" feeds orderId and "gpt_type" feeds gptType.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("order_id", substitute.orderId);
    substitute.gptType = substitute.getIntent().getIntExtra("gpt_type", substitute.gptType);
    // extraHeaders is decoded from a JSON string extra only when a SerializationService is
    // registered; otherwise the field is left as it was.
    if (null != serializationService) {
      substitute.extraHeaders = serializationService.parseObject(substitute.getIntent().getStringExtra("extraHeaders"), new TypeWrapper<Map<String,String>>(){}.getType());
    }
  }
}
