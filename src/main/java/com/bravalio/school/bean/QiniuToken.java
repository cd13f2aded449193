/*
 * Holds one upload token string as a single public field.
 */
package com.bravalio.school.bean;

public class QiniuToken {
    public String uploadToken;
}
