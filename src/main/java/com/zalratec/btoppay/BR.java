/*
 * Holds binding-variable ids for this module; _all, 0, stands for every variable at once.
 */
package com.zalratec.btoppay;

public class BR {
  public static final int _all = 0;
}
