/*
 * ApiClient always passes a String body, so raw subclasses cast their Object argument to String.
 */
package com.jalvotia.net;

/**
 * 服务器应答回调。ApiClient在主线程调用onResponse，传入应答正文。
 */
public abstract class ResponseCallback<T> {

	public abstract void onResponse(T response);
}
