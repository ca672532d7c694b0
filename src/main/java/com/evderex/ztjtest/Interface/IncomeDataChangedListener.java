/*
 * Single-method callback that delivers a boolean flag to its listener.
 */
package com.evderex.ztjtest.Interface;

public interface IncomeDataChangedListener {
  public void onIncomeDataChangedListener(boolean flag);
}
