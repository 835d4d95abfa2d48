// Stand-in for the EaseMob chat SDK 2.x class com.easemob.util.EMLog (not served by any registry):
// the SDK's log, written to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
