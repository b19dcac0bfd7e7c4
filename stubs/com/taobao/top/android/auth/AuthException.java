/*
 * Stand-in for the Taobao TOP Android SDK (a sign-in service, not rebuilt here): a failure of the
 * sign-in.
 */
package com.taobao.top.android.auth;

public class AuthException extends Exception {
}
