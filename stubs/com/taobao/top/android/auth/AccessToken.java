/*
 * Stand-in for the Taobao TOP Android SDK (a sign-in service, not rebuilt here): the token that a
 * sign-in gives, with the fields the callback carried and the time it started.
 */
package com.taobao.top.android.auth;

import java.util.Date;
import java.util.Map;

public class AccessToken {
	private final Map<String, String> additionalInformation;
	private final Date startDate;

	public AccessToken(Map<String, String> additionalInformation, Date startDate) {
		this.additionalInformation = additionalInformation;
		this.startDate = startDate;
	}

	public Map<String, String> getAdditionalInformation() {
		return additionalInformation;
	}

	public Date getStartDate() {
		return startDate;
	}
}
