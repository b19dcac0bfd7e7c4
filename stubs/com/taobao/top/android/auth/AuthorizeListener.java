/*
 * Stand-in for the Taobao TOP Android SDK (a sign-in service, not rebuilt here): what the
 * sign-in hands its result to.
 */
package com.taobao.top.android.auth;

public interface AuthorizeListener {
	void onComplete(AccessToken accessToken);

	void onError(AuthError error);

	void onAuthException(AuthException e);
}
