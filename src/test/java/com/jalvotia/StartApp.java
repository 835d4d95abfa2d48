package com.jalvotia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.ui.user.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the launcher screen against the
 * server replacement, then the login screen that follows it, printing what each shows and writing
 * a PNG of each to target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {

	@Test
	public void start() throws Exception {
		WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
		show(welcome.getWindow().getDecorView(), "welcome");
		// a first run shows the guide pages: a tap on the last one goes on to login
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.guidePager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
		Intent next = waitForStarted();
		show(launch(LoginActivity.class, next).getWindow().getDecorView(), "login");
	}

	private static void show(View root, String name) throws Exception {
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== " + name + " (target/" + name + ".png)");
		print(root);
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getText().length() == 0 && text.getHint() != null ? "(" + text.getHint() + ")" : ""));
		} else if (!(view instanceof ViewGroup)) {
			System.out.println("  " + view.getClass().getSimpleName());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
