package com.bravalio.school.data.https;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * HttpUtils' callback. T is read from the subclass's type argument, so it is created as an
 * anonymous subclass, e.g. new ResultCallback<List<AreaBean>>() { ... }. Override what is needed.
 */
public abstract class ResultCallback<T> {
    private final Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public Type getmType() {
        return mType;
    }

    protected void onResponse(T data) {
    }

    protected void onResponse(T data, int resultCode) {
    }

    protected void onFailure(String message) {
    }

    protected void onFinished() {
    }
}
