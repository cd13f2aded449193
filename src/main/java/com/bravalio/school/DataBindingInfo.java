/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravalio.school;

public class DataBindingInfo {
}
