/*
 * Holds process-wide state. onCreate publishes the singleton, then sets up the image loader, the
 * UserPrefs store, device info collection, the share SDK and hxHelper. Login state, role, status,
 * login name and the hx user id are cached in fields and written through to UserPrefs when set.
 * Their getters reload from UserPrefs while a field still holds its unset value, -1 or empty.
 * activityStack gathers activities so they can be finished together.
 */
package com.jalvotia.ui.primary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.jalvotia.util.DeviceInfo;
import com.jalvotia.util.DisplayOptionsUtil;
import com.jalvotia.util.UserPrefs;
import com.jalvotia.ui.user.LoginActivity;
import com.chat.utils.DemoHXSDKHelper;
import com.easemob.EMCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
	/** 标签 */
	private final String tag = "MyApplication";
	/** 单例MyApplication */
	public static MyApplication instance = null;
	public Context appContext;

	/** ImageLoader图片异步加载器 */
	public ImageLoader imageLoader;
	/** 用于UserPrefs */
	public UserPrefs prefStore;
	/**
	 * Filled by BaseActivity.onCreate; the finish loops below walk it in insertion order.
	 */
	public List<Activity> activityStack = new ArrayList<Activity>();

	/** 初始化标志 */
	public boolean isInitialized = false;
	/** 是否踢出登录 */
	public boolean isKicked = false;
	/** 用户的姓名 */
	public String userName = "";
	/** 环信帮助类 */
	public DemoHXSDKHelper hxHelper = new DemoHXSDKHelper();
	/** 用户的环信ID */
	public String hxUsername = "";
	/** id */
	public int role = -1;
	/** 城市id */
	public int status = -1;
	public String remark = "";
	/** 登录状态{-1初始态，1登录，0退出} */
	public int loginState = -1;
	/** 用户名，存在UserPrefs的username里 */
	public String loginName = "";

	/** 获取单例实例 */
	public static MyApplication getInstance() {
		// Returns null until onCreate has run.
		return instance;
	}

	/** 创建app */
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so code running in the rest of onCreate can already call
		// getInstance.
		instance = this;
		appContext = this;
		/** ImageLoader初始化 */
		ImageLoader.getInstance().init(DisplayOptionsUtil.createImageLoaderConfig(this));
		imageLoader = ImageLoader.getInstance();
		/** 用于保存内存文件数据的统一类 */
		prefStore = new UserPrefs(this);
		DeviceInfo.collect(this, prefStore);
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
		// Failures from hxHelper.onInit are printed and startup continues.
		try {
			/** 环信初始化 */
			hxHelper.onInit(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 注销 */
	public void logout(boolean isgcm, final EMCallBack callback) {
		hxHelper.logout(isgcm, callback);
	}
	/** 退出登录体 */
	public void finishActivitiesExceptLogin() {
		// Activities are finished but not removed, so the list size stays fixed during the loop. A
		// LoginActivity is left open.
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (activity != null && !(activity instanceof LoginActivity)) {
				activity.finish();
			}
		}
	}
	/** 注销体 */
	public void finishAllActivities() {
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
	}
	/** 设set/get */
	public void setLoggedIn(boolean state) {
		// Updates the cached field and UserPrefs together, so isLoggedIn agrees with the stored
		// value after a restart.
		if (state) {
			loginState = 1;
			prefStore.setLoginOrNot(true);
		} else {
			loginState = 0;
			prefStore.setLoginOrNot(false);
		}
	}

	public boolean isLoggedIn() {
		// -1 means not yet read. The first call loads UserPrefs and caches 1 or 0, so every later
		// call returns the cached state.
		if (loginState == -1) {
			if (prefStore.isLoggedIn()) {
				loginState = 1;
			} else {
				loginState = 0;
			}
		}
		return loginState == 0 ? false : true;
	}

	public void setRole(int role) {
		this.role = role;
		this.prefStore.setRole(role);
	}

	public int getRole() {
		// -1 means not cached, so the value is reloaded from prefStore. A stored -1 is reloaded
		// on every call.
		if (this.role == -1) {
			this.role = this.prefStore.getRole();
		}
		return role;
	}

	public void setStatus(int status) {
		this.status = status;
		this.prefStore.setStatus(status);
	}

	public int getStatus() {
		// Same caching as getRole: -1 triggers a reload from UserPrefs.
		if (this.status == -1) {
			this.status = this.prefStore.getStatus();
		}
		return status;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
		this.prefStore.setUsername(loginName);
	}

	public String getLoginName() {
		// A null or empty name triggers a read from UserPrefs, so a stored empty name is read
		// again on every call.
		if (loginName == null || loginName.equals("")) {
			loginName = prefStore.getUsername();
		}
		return loginName;
	}

	public void setHxUsername(String hxUsername) {
		this.hxUsername = hxUsername;
		this.prefStore.setUserId(hxUsername);
	}

	public String getHxUsername() {
		// Returns null when logged out, even if an id is cached.
		if (!isLoggedIn()) {
			return null;
		}
		if (hxUsername == null || "".equals(hxUsername)) {
			// Reads through instance, which is this object once onCreate has run.
			hxUsername = instance.prefStore.getUserId();
		}
		return hxUsername;
	}

	/** 自动登录：标记已初始化 */
	public void onUserLogin() {
		isInitialized = true;
	}

	/** 从UserPrefs读回保存的角色、状态和用户id */
	public void loadUserData() {
		// Overwrites the cached values every time, unlike the getters, which reload only while a
		// value is unset.
		role = prefStore.getRole();
		status = prefStore.getStatus();
		hxUsername = prefStore.getUserId();
	}

	/** 从UserPrefs读回保存的用户名 */
	public void refreshUserData() {
		loginName = prefStore.getUsername();
	}

	public String getHxId() {
		return hxHelper.getHXId();
	}
}
