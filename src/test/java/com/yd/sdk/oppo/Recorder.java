/*
 * as() wraps the given interface in a dynamic Proxy whose handler appends each method name to
 * calls and returns null. That works for void callbacks only; a method returning a primitive would
 * throw on unboxing null.
 */
package com.yd.sdk.oppo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A listener of any of the SDK's listener types that writes down the name of each call.
 */
public class Recorder {

    public final List<String> calls = new ArrayList<>();

    public <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }
}
