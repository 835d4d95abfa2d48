/*
 * Static helpers that fill avatar and nickname views for chat users and groups. User data is first
 * looked up in the SDK helper's contact list. When a user is missing there, or its nick contains
 * "yd10", a getnickheadlist request goes through ApiClient, and a callback class updates the views
 * and saves the result. Group views are filled only from a server request, whose reply the group
 * callbacks also copy into the SDK's EMGroup.
 */
package com.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.util.DisplayOptionsUtil;
import com.jalvotia.ui.primary.MyApplication;
import com.chat.applib.controller.HXSDKHelper;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class UserUtils {
    /**
     * 获取联系人信息,不在联系人列表中时新建
     * @param username
     * @return
     */
    public static EMUser getUserInfo(String username){
        // Returns null only when the helper has no contact list. Otherwise an unknown username
        // gets a new EMUser, which is returned but not added to the list. An empty nick is
        // replaced by the username, e.g. user "abc" with no nick comes back with nick "abc".
        Map<String, EMUser> contactList = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getContactList();
        EMUser user = null;
        if(contactList != null){
            user = contactList.get(username);
            if(user == null){
                user = new EMUser(username);
            }
            if(user != null){
                //昵称为空时用username填充
                if(TextUtils.isEmpty(user.getNick()))
                    user.setNick(username);
            }
        }
        return user;
    }
    /**
     * 保存或更新某个用户
     * @param user
     */
    public static void saveUserInfo(EMUser user){
        // A user without a username is silently skipped, so callers must set it before saving.
        if(user == null || user.getUsername() == null){
            return;
        }
        ((DemoHXSDKHelper)HXSDKHelper.getInstance()).saveContact(user);
    }
    /**
     * 设置当前用户昵称
     */
    public static void setCurrentUserNick(TextView textView){
        EMUser user = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().getCurrentUserInfo();
        if(textView != null){
            textView.setText(user.getNick());
        }
    }
    /**
     * 设置用户头像
     * @param username
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView){
        EMUser user = getUserInfo(username);
        // An unknown name yields a fresh user from getUserInfo; if its avatar is null, the lookup
        // below requests it from the server, since that name is not in the contact list.
        if(user != null && user.getAvatar() != null){
        	ImageLoader.getInstance().displayImage(user.getAvatar(), imageView,DisplayOptionsUtil.getPlaceholderOptions(R.mipmap.default_avatar));
            			//ImageLoader调用图片加载库显示图片
        }else{
        	// 进行后台查询用户资料
        	setUserNickAndAvatar(context, username, null, imageView);
        }
    }
    
    /**
     * Ignores context and username: it shows str as given, or the bundled default avatar when str
     * is null or empty.
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView,String str){
        if (str==null||str.equals("")) {
        	ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.default_avatar, imageView, DisplayOptionsUtil.getPlaceholderOptions(R.mipmap.default_avatar));
        }else{
        	ImageLoader.getInstance().displayImage(str, imageView,DisplayOptionsUtil.getPlaceholderOptions(R.mipmap.default_avatar));
        }
    }

    /**
     * 设置群组头像，从服务器获取
     * @param username
     * @param imageView 
     */
    public static void setGroupAvatar(Context context,String username, ImageView imageView){
        // group can be null; the callback checks for that and then updates only the image view.
        EMGroup group = EMGroupManager.getInstance().getGroup(username);//通过环信sdk的EMGroupManager获取群组信息
        // 获取网络json数据
        Map<String, String> maps =new HashMap<String, String>();
        
        // The group id goes in msgid, and the current user's chat-service username goes in userid.
        maps.put("acttype", "getnickheadlist");
        maps.put("msgid", username);
        maps.put("userid",MyApplication.getInstance().getHxUsername());
        maps.put("type","1");
        ApiClient.request(maps,new GroupAvatarCallback(imageView, group, username));
    }
    
    /**
     * 设置群组头像与群组名字
     * @param context
     * @param username
     * @param imageView
     * @param textView
     */
    public static void setGroupAvatarAndNick(Context context,String username, ImageView imageView,TextView textView){
        // Sends the same request as setGroupAvatar, but the reply also sets textView and tags the
        // image view.
        EMGroup group = EMGroupManager.getInstance().getGroup(username);
        // 获取网络json数据
        Map<String, String> maps =new HashMap<String, String>();
        
        maps.put("acttype", "getnickheadlist");
        maps.put("msgid", username);
        maps.put("userid",MyApplication.getInstance().getHxUsername());
        maps.put("type","1");
        ApiClient.request(maps,new GroupAvatarAndNickCallback(imageView, textView, group, username));
    }
    
    /**
     * 设置用户昵称
     */
    public static void setUserNick(String username,TextView textView){
        EMUser user = getUserInfo(username);
        if(user != null){
    		// A nick containing "yd10", e.g. "yd10025", is not shown; it is looked up on the
    		// server instead. Through getUserInfo the nick is never empty here.
    		if (!user.getNick().contains("yd10")) {//昵称含"yd10"时从后台查询
    			textView.setText(user.getNick());
    		}else{
    			setUserNickAndAvatar(null, username, textView, null);
    		}
        }else{
        	// 进行后台查询用户资料
        	setUserNickAndAvatar(null, username, textView, null);
        }
    }
    
    /**
     * 设置名字和头像
     * @param context
     * @param username
     * @param textView
     * @param imageView
     */
    public static void setUserNickAndAvatar(Context context, String username, TextView textView, ImageView imageView) {
    	// Unlike getUserInfo, this reads the contact list directly, so unknown names stay null and
    	// take the request path.
    	EMUser user=null;
    	Map<String, EMUser> users = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getContactList();
    	if (users!=null) {
    		user = users.get(username);
    	}
    	
    	// Names not in the contact list always trigger a request, passing whichever views are
    	// non-null to the fallback callback.
    	if (user==null) {//username不在联系人列表中
    		// 获取网络json数据
        	Map<String, String> maps =new HashMap<String, String>();
            maps.put("acttype", "getnickheadlist");
            
            // username must be non-null. replace removes every "yd", so "yd1002" is sent as msgid
            // "1002".
            maps.put("msgid", username.replace("yd", ""));
            maps.put("userid",MyApplication.getInstance().getHxUsername());
            ApiClient.request(maps,new UserNickAvatarFallbackCallback(username, imageView, textView));
    		
		}else{
    		// For a known contact, the cached avatar is shown even when the nick below leads to a
    		// server request.
    		if(imageView != null)
    			ImageLoader.getInstance().displayImage(user.getAvatar(), imageView,DisplayOptionsUtil.getPlaceholderOptions(R.mipmap.default_avatar));
            if(textView != null){
        		// Assumes the contact's nick is non-null. A request is made only when textView is
        		// given, and its reply also refreshes the image and saves the user.
        		if (!user.getNick().contains("yd10")) {//昵称含"yd10"时从后台查询
        			textView.setText(user.getNick());
        		}else{
        			// 进行后台查询用户资料
                	Map<String, String> maps =new HashMap<String, String>();
                    maps.put("acttype", "getnickheadlist");
                    
                    maps.put("msgid", username.replace("yd", ""));
                    maps.put("userid",MyApplication.getInstance().getHxUsername());
                    ApiClient.request(maps,new UserNickAvatarCallback(username, imageView, textView));
        		}
            }
		}
	}
}
