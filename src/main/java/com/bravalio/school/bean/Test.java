/*
 * Class with a single private int and no accessors or other methods.
 */
package com.bravalio.school.bean;

public class Test {
    private int num;
}
