/*
 * Integer ids that bindings match in setVariable and field-change callbacks.
 */
package com.vellara.driver;

public class BR {
  public static final int _all = 0;

  public static final int isBackground = 1;

  public static final int viewModel = 2;
}
