/*
 * Holds the data binding id constant _all, set to zero.
 */
package com.bravalio.school;

public class BR {
  public static final int _all = 0;
}
