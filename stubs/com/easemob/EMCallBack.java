// Stand-in for the EaseMob chat SDK 2.x interface com.easemob.EMCallBack (not served by any registry):
// the result of an asynchronous chat operation (login, logout, send).
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
