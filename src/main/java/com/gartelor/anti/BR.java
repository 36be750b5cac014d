/*
 * Integer ids that the binding classes compare in setVariable and pass to notifyPropertyChanged to
 * say which variable or property changed.
 */
package com.gartelor.anti;

/**
 * Ids of the bindings' variables, as the bindings number them. Every list row layout takes its row
 * object as variable 3: item, and device in item_devices_fragment.
 */
public class BR {
  public static final int _all = 0;

  public static final int cell = 1;

  public static final int item = 3;

  public static final int mainViewModel = 4;

  public static final int viewModel = 8;
}
