/*
 * Serializable entry for one person: display name, pinyin spelling and user id.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class PrincipalRecommendationLookPersonInfo implements Serializable {
    public String name;// 姓名
    public String pinyin;//拼音
    public String userId;//用户id


}
