/*
 * Closes the held activity when the dialog button it is attached to is pressed, whatever button
 * index arrives.
 */
package com.welvibex.suilie1;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	ExitClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
