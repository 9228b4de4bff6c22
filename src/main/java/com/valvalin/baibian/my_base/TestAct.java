/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvalin.baibian.my_base;

public class TestAct {
}
