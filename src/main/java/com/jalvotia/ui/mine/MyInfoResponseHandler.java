/*
 * Loads the user's profile. After the progress dialog is dismissed, a code 200 response has its
 * user object parsed with Gson into MyInfo and stored on the fragment. Part of it is copied into
 * the application-wide state, and then it is displayed through showInfo.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.MyInfo;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

//获取个人信息回调函数
class MyInfoResponseHandler extends ResponseCallback<String> {
    final MineFragment owner;

    MyInfoResponseHandler(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleUserInfoResult(t);
    }

    public void handleUserInfoResult(String t) {
        JSONObject object;
        Log.i("getmyinfo", t);
        try {
            // The progress dialog is dismissed first so it closes for every response, including
            // failed ones.
            DialogUtil.dismissProgress();
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                String str = object.getString("user");
                Gson gson = new Gson();
                owner.myInfo = gson.fromJson(str, MyInfo.class);
                // Role, status, id and name are pushed to the MyApplication singleton before the
                // view is updated; the id is passed to setHxUsername.
                MyApplication.getInstance().setRole(owner.myInfo.getRole()); // 用户角色
                MyApplication.getInstance().setStatus(owner.myInfo.getStatus());// 用户状态
                MyApplication.getInstance().setHxUsername(owner.myInfo.getId());
                MyApplication.getInstance().setUserName(owner.myInfo.getName());
                owner.showInfo(owner.myInfo);
            }
        } catch (JSONException e) {
            Toast.makeText(owner.getActivity(), "请求错误，请重试！",
                    Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }

    }
}
