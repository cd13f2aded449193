package com.bravalio.school.bean;

/**
 * Reply carrying a state code from 0 to 2 and its message text.
 */
public class RecoverInfo {
    public String state;  //0.普通   1.暂时不想接   2.暂时无法接
    public String message;//":回复的信息
}
