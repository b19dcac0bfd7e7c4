/*
 * Integer request codes numbered upward from BASE_ID: pay, then install check.
 */
package veldaria.readcard.professional07;

public final class AlixId {

	public final static int BASE_ID = 0;
	
	public final static int RQF_PAY = BASE_ID + 1;
	
	public final static int RQF_INSTALL_CHECK = BASE_ID + 2;
	
	
	
}
