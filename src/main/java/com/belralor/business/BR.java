package com.belralor.business;

/** Ids of the bindable variables and properties of this module's binding layouts. */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int item = 2;

  public static final int content = 3;
}
