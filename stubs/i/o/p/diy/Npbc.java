// Stand-in for the outside ad SDK, which no registry serves: it shows no ad and only logs each call.
package i.o.p.diy;

import android.content.Context;
import android.util.Log;

public class Npbc
{
	public static void mcs(Context context)
	{
		Log.i("Npbc", "mcs " + context);
	}
}
