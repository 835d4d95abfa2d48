package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.MineFragment;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** The mine tab: the main screen's tab 3 with my profile loaded, and what the tests do on it. */
public abstract class MineTestBase extends ServerTestBase {
	protected MainActivity main;
	protected MineFragment mine;

	/** Opens the main screen, taps tab 3 and waits until getmyinfo has put my header in place. */
	protected MineFragment openMine() throws Exception {
		main = launch(MainActivity.class, new Intent());
		main.findViewById(R.id.tab04).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Fragment f : main.getSupportFragmentManager().getFragments()) {
					if (f instanceof MineFragment && f.getView() != null) {
						mine = (MineFragment) f;
					}
				}
				return mine != null && ((ViewGroup) view(R.id.homepage_layout)).getChildCount() > 0;
			}
		});
		return mine;
	}

	protected View view(int id) {
		return mine.getView().findViewById(id);
	}

	/** Taps an entry of the mine tab and opens the screen it starts. */
	protected <T extends Activity> T tap(int id, Class<T> type) throws Exception {
		view(id).performClick();
		return next(type);
	}

	/** Waits for the dialog that shows this message (loading dialogs come and go before it). */
	protected static void waitForDialog(final String message) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
			}
		});
	}

	/** Presses a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE / NEGATIVE). */
	protected static void press(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	protected static final int OK = DialogInterface.BUTTON_POSITIVE;

	/** A field of the app's object, e.g. the SMS code a screen received (what the phone would show). */
	protected static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
