/*
 * Stand-in for the Taobao TOP Android SDK (a sign-in service, not rebuilt here): the activity that
 * the sign-in callback comes back to. A callback is an intent whose data URI carries the token's
 * fields as query parameters; they become an AccessToken that is handed to the listener.
 */
package com.taobao.top.android.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taobao.top.android.TopAndroidClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class AuthActivity extends Activity {
	protected abstract TopAndroidClient getTopAndroidClient();

	protected abstract AuthorizeListener getAuthorizeListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCallback(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		onCallback(intent);
	}

	private void onCallback(Intent intent) {
		Uri data = intent.getData();
		if (data == null) {
			return;
		}
		Map<String, String> fields = new HashMap<String, String>();
		for (String name : data.getQueryParameterNames()) {
			fields.put(name, data.getQueryParameter(name));
		}
		getAuthorizeListener().onComplete(new AccessToken(fields, new Date()));
	}
}
