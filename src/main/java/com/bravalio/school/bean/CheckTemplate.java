/*
 * Serializable holder for six public string fields, begin1 through begin6, with no methods or
 * validation.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 积分管理的积分设定名称
 */

public class CheckTemplate implements Serializable {
    public String begin1 ;
    public String begin2;
    public String begin3;
    public String begin4;
    public String begin5;
    public String begin6;
}
