/*
 * Two public Strings, uid and detail content, with no logic at all.
 */
package com.bravalio.school.bean;

public class IntegralListDetailsInfo {

//    uid =

    public String uid;
    public String integrallistdetailsContent;
}
