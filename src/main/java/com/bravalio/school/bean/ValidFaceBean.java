package com.bravalio.school.bean;

/**
 * informate/visitors/validFace result: whether the uploaded face photo is usable, and why not.
 */
public class ValidFaceBean {
    private boolean valid;
    private String msg;

    public boolean isValid() {
        return valid;
    }

    public String getMsg() {
        return msg;
    }
}
