/*
 * Callback that receives the clicked view and its position, once for a short click and once for a
 * long click.
 */
package com.evderex.ztjtest.Globals;

import android.view.View;

public interface ClickListener{
	public void onClick(View view,int position);
	public void onLongClick(View view,int position);
}
