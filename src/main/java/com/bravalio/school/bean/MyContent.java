package com.bravalio.school.bean;

/**
 * Content row of a MySection list; its callers read no member of it.
 */
public class MyContent {
}
