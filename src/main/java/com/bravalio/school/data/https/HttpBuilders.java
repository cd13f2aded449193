package com.bravalio.school.data.https;

/**
 * Chained request builder. Each add method returns the builder, and getCallBack sends the request.
 */
public abstract class HttpBuilders<T> {
    //add 基础url
    public abstract HttpBuilders addBaseUrl(String baseUrl);

    //add url
    public abstract HttpBuilders addUrl(String url);

    //add headers
    public abstract HttpBuilders addHeaders(String headers);

    //add bodies
    public abstract HttpBuilders addRequestBody(Object requestBodies);

    //add BaseDataType
    public abstract HttpBuilders addBaseDataType(boolean isBaseDataType);

    //call back
    public abstract void getCallBack(ResultCallback<T> callback);
}
