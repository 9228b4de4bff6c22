/*
 * Holds the binding variable ids for this module; only _all, id 0.
 */
package com.alveren.common;

public class BR {
  public static final int _all = 0;
}
