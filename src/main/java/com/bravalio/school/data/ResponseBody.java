/*
 * Gives every reply one shape: a status code, a message, the typed payload T, a total count and a
 * free map of extras. Gson fills the fields through the converter that RetrofitHelper installs,
 * and callers read them back.
 */
package com.bravalio.school.data;

import java.util.Map;

/**
 * The server's envelope for Retrofit calls. Which resultCode means success depends on the service
 * (1, 0 or 200); each caller checks it.
 */
public class ResponseBody<T> {
    private int resultCode;
    private String message;
    private T result;
    /**
     * Total item count for paged lists; it stays 0 when the reply leaves it out.
     */
    private int total;
    /**
     * Extra key-value data beside result; it is null if the reply has none.
     */
    private Map<String, Object> attr;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Map<String, Object> getAttr() {
        return attr;
    }

    public void setAttr(Map<String, Object> attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        // Joins the fields by concatenation, so a null field prints as "null" and result prints
        // through its own toString.
        return "ResponseBody{resultCode=" + resultCode + ", message=" + message + ", result=" + result
                + ", total=" + total + ", attr=" + attr + "}";
    }
}
