package com.bravalio.school.bean;

/**
 * One filtered word and the text that replaces it, like admin becoming AAdmin in the sample.
 */
public class SensitiveWords {

    /**
     * id : 34afe5df8ec644338b4b028620f2ec9a
     * word : admin
     * remark : 最大的帐号
     * replaceWord : AAdmin
     */

    public String id;
    public String word;
    public String remark;
    public String replaceWord;
}
