/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvalin.baibian.wxapi;

public class AdUtils {
}
