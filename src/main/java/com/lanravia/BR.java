/*
 * Integer ids for data-binding variable names, mirrored by the mapper's name lookup.
 */
package com.lanravia;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int page = 2;

  public static final int vm = 3;
}
