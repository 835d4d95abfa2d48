package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** Sign-up as a user does it: the login screen's register button, an account type, the form. */
public abstract class SignUpBase extends ServerTestBase {

	/** Opens the sign-up form of an account type (a menu of cus_dialog) from the login screen. */
	protected RegisterActivity openSignUp(int menu) throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.newRegisterBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(menu).performClick();
		return launch(RegisterActivity.class, waitForStarted());
	}

	protected static RegisterActivity.RegisterActivityFragment form(RegisterActivity register) {
		return (RegisterActivity.RegisterActivityFragment) register.getSupportFragmentManager()
				.findFragmentById(R.id.rootlayout);
	}

	/** Asks for the SMS code of a mobile number and waits until the server's code has arrived. */
	protected static String requestCode(RegisterActivity register, String mobile) throws Exception {
		final RegisterActivity.RegisterActivityFragment form = form(register);
		type(register, R.id.mobile, mobile);
		register.findViewById(R.id.getCode).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.smsCode.length() > 0;
			}
		});
		return form.smsCode;
	}

	protected static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** A file the server keeps (GET /files/<name>), or null. */
	protected byte[] serverFile(String name) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(app.getString(R.string.server_url) + "files/" + name)
				.openConnection();
		if (conn.getResponseCode() != 200) {
			return null;
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** Picks the licence photo as a user does: the photo button, the album, the crop step. */
	protected static void pickLicencePhoto(Activity activity) {
		activity.findViewById(R.id.imagebutton_photo).performClick();
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		window.getContentView().findViewById(R.id.btn_album).performClick();
		ShadowActivity screen = shadowOf(activity);
		Intent album = screen.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, album.getAction());
		Uri photo = Uri.parse("content://media/external/images/media/7");
		screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo));
		cropLicencePhoto(activity, photo);
	}

	/** The crop step after the camera or the album: the cropped bitmap comes back as "data". */
	protected static void cropLicencePhoto(Activity activity, Uri photo) {
		ShadowActivity screen = shadowOf(activity);
		Intent crop = screen.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(photo, crop.getData());
		screen.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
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

	/** Fills the whole form with the code that arrived and submits it; returns the next screen. */
	protected Intent signUp(int menu, String username, String mobile) throws Exception {
		RegisterActivity register = openSignUp(menu);
		String code = requestCode(register, mobile);
		type(register, R.id.usernameField, username);
		type(register, R.id.code, code);
		type(register, R.id.password, "secret1");
		type(register, R.id.confirmPasswordField, "secret1");
		register.findViewById(R.id.next).performClick();
		return waitForStarted();
	}
}
