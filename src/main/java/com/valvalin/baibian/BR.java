/*
 * Holds the data binding property ids; `_all` is id 0.
 */
package com.valvalin.baibian;

public class BR {
  public static final int _all = 0;
}
