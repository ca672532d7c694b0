/*
 * Single-method callback that passes one boolean value to its implementer.
 */
package com.evderex.ztjtest.Interface;

public interface EditExpenseInterface {
	public void EditFlag(boolean bit);

}
