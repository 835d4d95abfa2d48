/*
 * After a follow entry is deleted successfully, reloads the list it came from starting again at
 * page 1.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//执行删除当前关注结构回调函数
class DeleteFollowResponseHandler extends ResponseCallback<String> {
    final MyAttentionActivity owner;
    /**
     * Selects which list to reload: 0 resets followPage and reloads follows, 1 resets fansPage and
     * reloads fans, and any other value reloads nothing.
     */
    final int type;

    DeleteFollowResponseHandler(MyAttentionActivity owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onResponse(String t) {
        handleDeleteFollowResult(t);
    }

    public void handleDeleteFollowResult(String t) {
        Log.i("delete_follow", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                switch (type) {
                    case 0:
                        // The page is reset before the call because loadFollows is passed the page
                        // field's current value.
                        owner.followPage = 1;
                        owner.loadFollows(0, owner.followPage);
                        break;
                    case 1:
                        owner.fansPage = 1;
                        owner.loadFollows(1, owner.fansPage);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
