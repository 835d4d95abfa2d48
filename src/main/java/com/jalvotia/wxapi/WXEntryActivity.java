/*
 * Receives the intents WeChat sends back to the app and passes each one to the WeChat API, which
 * calls onReq or onResp. On a successful login response, it exchanges the authorization code for
 * an access token over HTTP. It then broadcasts the token and openid as a "micro_message" intent
 * limited to this app's package. onCreate creates the api that onNewIntent later reuses. Messages
 * from WeChat either relaunch the app or show their extension info as a toast.
 */
package com.jalvotia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler{
	
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	private IWXAPI api;
	
	 private Button gotoBtn, regBtn, launchBtn, checkBtn;
	 
	 @Override
		public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.entry);
		    
		    // Handling the launch intent straight away dispatches any pending WeChat request or
		    // response to this activity's callbacks.
		    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		    api.handleIntent(getIntent(), this);
		}
	 
	 /**
	  * 收到微信消息时启动应用
	  */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Uses the package's own launch intent, so the app opens at its main entry activity.
		Intent packageintent=getPackageManager().getLaunchIntentForPackage(this.getPackageName());
		startActivity(packageintent);

	}
	
	 @Override
    protected void onNewIntent(Intent intent) {
           super.onNewIntent(intent);
           // Replacing the stored intent keeps getIntent matching the intent just handled when the
           // activity is reused.
           setIntent(intent);
           api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
        }
	}

	/**
	 * 处理微信返回的消息
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.i("wechat_pay",resp.toString());
		// Only ERR_OK is acted on, so cancelled or failed responses send no broadcast.
		switch( resp.errCode ) {
			case BaseResp.ErrCode.ERR_OK: 		//正确返回
				 //微信登录
				 if(resp instanceof com.tencent.mm.sdk.modelmsg.SendAuth.Resp){
	                	String code = ((com.tencent.mm.sdk.modelmsg.SendAuth.Resp) resp).code;
	                	ApiClient.request("https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ "YOUR_WECHAT_APP_ID" +"&secret="+"YOUR_WECHAT_APP_SECRET"+"&code="+code+"&grant_type=authorization_code",new ResponseCallback<String>(){
							@Override
							public void onResponse(String result) {
								Log.i("token", "access token response received");
								//解析获取token和openid
								try {
									JSONObject jsonObjectToken = new JSONObject(result);
		 	                		String mToken = jsonObjectToken.optString("access_token");	
		 	                		String mOpenid = jsonObjectToken.optString("openid");
		 	                		Intent wechatintent = new Intent("micro_message");
		 	                		wechatintent.setPackage(WXEntryActivity.this.getPackageName());
		 	                		wechatintent.putExtra("access_token", mToken);
		 	                		// optString yields an empty string for a missing key, so
		 	                		// openid is added only when the reply has one, while
		 	                		// access_token is always added, possibly empty.
		 	                		if(mOpenid!=null&&!mOpenid.equals(""))
		 	                		wechatintent.putExtra("openid", mOpenid);
		 	                		WXEntryActivity.this.sendBroadcast(wechatintent);
								} catch (Exception e) {
									e.printStackTrace();
									// A parse failure still broadcasts, with an empty
									// access_token, so listeners learn the login ended.
									Intent failintent = new Intent("micro_message");
									failintent.setPackage(WXEntryActivity.this.getPackageName());
									failintent.putExtra("access_token", "");
									WXEntryActivity.this.sendBroadcast(failintent);
								}
		 	                	
							}
	                	});
	                }
				 
				break;
			default:
				break;
		}
		
	}
	
	  // 显示微信传来的扩展信息
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMsg) {
    	   if (wxMsg != null && wxMsg.mediaObject != null
                   && (wxMsg.mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject)wxMsg.mediaObject;
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
         }
    }
}
