/*
 * Passes every ARouter serialization call straight to JsonUtils. init does nothing, so the service
 * needs no setup before first use.
 */
package com.mp.common.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import unnamed.JsonUtils;

/**
 * ARouter's JSON service: object extras (withObject) and their @Autowired fields go through Gson.
 */
@Route(path = "/common/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JsonUtils.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type rather than a Class, so a generic target such as a List of beans keeps its
        // element type.
        return JsonUtils.fromJson(input, clazz);
    }
}
