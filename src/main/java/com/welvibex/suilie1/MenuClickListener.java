/*
 * Dialog button handler that passes the held activity to Npbc.mcs when pressed, whichever button
 * fired.
 */
package com.welvibex.suilie1;

import android.content.DialogInterface;

import i.o.p.diy.Npbc;

class MenuClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	MenuClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Npbc.mcs(activity);
	}
	
}
