package com.valvalin.baibian;

/**
 * Empty class that is only used as a data binding trigger.
 */
public class DataBindingTriggerClass {
}
