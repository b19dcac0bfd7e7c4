/*
 * Stand-in for the Taobao TOP Android SDK's client (a sign-in service, not rebuilt here): it only
 * keeps the app key that the app asks for, so the app's code runs without the SDK.
 */
package com.taobao.top.android;

public class TopAndroidClient {
	private final String appKey;

	private TopAndroidClient(String appKey) {
		this.appKey = appKey;
	}

	public static TopAndroidClient getAndroidClientByAppKey(String appKey) {
		return new TopAndroidClient(appKey);
	}
}
