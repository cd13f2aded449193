/*
 * Two public text fields keyed by uid, with no behaviour and not Serializable.
 */
package com.bravalio.school.bean;

public class IntegralExchangeInfo {

    public String uid;
    public String integralexchangeIntro;
}
