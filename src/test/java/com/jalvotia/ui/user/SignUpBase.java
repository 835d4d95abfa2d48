package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** Sign-up as a user does it: the login screen's register button, an account type, the form. */
public abstract class SignUpBase extends ServerTestBase {

	protected RegisterActivity openSignUp(int menu) throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.newRegisterBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(menu).performClick();
		return launch(RegisterActivity.class, waitForStarted());
	}

	/** Asks for the SMS code of a mobile number and waits until the server's code has arrived. */
	protected static String requestCode(RegisterActivity register, String mobile) throws Exception {
		final RegisterActivity.RegisterActivityFragment form = (RegisterActivity.RegisterActivityFragment)
				register.getSupportFragmentManager().findFragmentById(R.id.rootlayout);
		type(register, R.id.mobile, mobile);
		register.findViewById(R.id.getCode).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.smsCode.length() > 0;
			}
		});
		return form.smsCode;
	}

	/** Fills the whole form with the code that arrived and submits it; returns the next screen. */
	protected Intent signUp(int menu, String username, String mobile) throws Exception {
		RegisterActivity register = openSignUp(menu);
		type(register, R.id.code, requestCode(register, mobile));
		type(register, R.id.usernameField, username);
		type(register, R.id.password, "secret1");
		type(register, R.id.confirmPasswordField, "secret1");
		register.findViewById(R.id.next).performClick();
		return waitForStarted();
	}

	/** The licence photo: the photo button, the camera or the album (source), the crop step. */
	protected void licencePhoto(Activity screen, int source, Intent answer, Uri photo) {
		screen.findViewById(R.id.imagebutton_photo).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(source).performClick();
		ShadowActivity shadow = shadowOf(screen);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals(photo, crop.getData());
		shadow.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
	}

	/** Whether the server keeps a file (GET /files/<name>). */
	protected boolean serverHas(String name) throws Exception {
		URL url = new URL(app.getString(R.string.server_url) + "files/" + name);
		return ((HttpURLConnection) url.openConnection()).getResponseCode() == 200;
	}

	/** Waits for the message dialog (ToastUtil) that shows this text. */
	protected static void waitForDialog(final String message) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
			}
		});
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
