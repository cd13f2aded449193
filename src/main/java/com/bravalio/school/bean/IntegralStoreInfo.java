/*
 * Store item text fields; integralstoreIntegral is a String, so it must be parsed before
 * arithmetic.
 */
package com.bravalio.school.bean;

public class IntegralStoreInfo {

//    uid =
//    integralstoreStatus = ON
//    integralstoreIntegral = 99

    public String uid;
    public String integralstoreIntegral;
    public String integralstoreTitle;
}
