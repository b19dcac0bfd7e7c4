/*
 * Stand-in for the Taobao TOP Android SDK (a sign-in service, not rebuilt here): an error that a
 * sign-in reports.
 */
package com.taobao.top.android.auth;

public class AuthError {
}
