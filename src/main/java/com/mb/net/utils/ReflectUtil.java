/*
 * Returns the first type argument of an object's direct superclass, or Object.class when that
 * superclass is not parameterized; a class extending Base<User> gives User.class.
 */
package com.mb.net.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtil {
    public static Class<?> resolveTypeArgument(Object object) {
        Type genType = object.getClass().getGenericSuperclass();
        Logger.log("analysisClassInfo: genType=" + genType.toString());
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Logger.log("analysisClassInfo: params=" + type.toString());
        return (Class<?>) type;
    }
}
