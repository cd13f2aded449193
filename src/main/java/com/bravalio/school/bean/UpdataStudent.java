/*
 * Holds three int status codes for phone, user type and privacy; only phoneCode and typeCode have
 * getters and setters.
 */
package com.bravalio.school.bean;

public class UpdataStudent {

    public int phoneCode;  //1.启用    0.禁用
    public int typeCode;   //1.老师    2.家长
    public int infoCode;   //隐私状态  1.孩子信息非隐私，

    public int getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
