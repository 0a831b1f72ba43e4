/*
 * Integer ids of binding variable names, mirrored by DataBinderMapperImpl's name lookup.
 */
package com.elsatix.modernfires;

public class BR {
  public static final int _all = 0;

  public static final int ViewModel = 1;

  public static final int device = 2;

  public static final int viewModel = 3;
}
