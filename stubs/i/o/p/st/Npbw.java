// Stand-in for the outside ad SDK, which no registry serves: it shows no ad and only logs each call.
package i.o.p.st;

import android.content.Context;
import android.util.Log;

public class Npbw
{
	public static Npbw maz(Context context)
	{
		Log.i("Npbw", "maz " + context);
		return new Npbw();
	}

	public void mbl()
	{
		Log.i("Npbw", "mbl");
	}

	public void mci(int value)
	{
		Log.i("Npbw", "mci " + value);
	}

	public void mck(int value)
	{
		Log.i("Npbw", "mck " + value);
	}

	public void mcu(Context context)
	{
		Log.i("Npbw", "mcu " + context);
	}
}
