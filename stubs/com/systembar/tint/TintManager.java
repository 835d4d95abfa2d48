// Stand-in for com.systembar.tint.TintManager, a renamed copy of readyState's SystemBarTint: hands on
// to the served SystemBarTint 1.0.3 (com.readystatesoftware.systembartint.SystemBarTintManager).
package com.systembar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class TintManager extends SystemBarTintManager {
	public TintManager(Activity activity) {
		super(activity);
	}
}
