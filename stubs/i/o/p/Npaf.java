// Stand-in for the outside ad SDK, which no registry serves: it shows no ad and only logs each call.
package i.o.p;

import android.content.Context;
import android.util.Log;

public class Npaf
{
	public static Npaf getInstance(Context context)
	{
		Log.i("Npaf", "getInstance " + context);
		return new Npaf();
	}

	public void init(String appId, String appSecret, boolean flag)
	{
		Log.i("Npaf", "init " + appId);
	}
}
