package com.bravalio.school;

/**
 * Trigger class for the data binding code generator.
 */
public class DataBindingTriggerClass {
}
