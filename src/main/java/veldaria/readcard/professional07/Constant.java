/*
 * Holds one shared server endpoint address as a static string constant.
 */
package veldaria.readcard.professional07;

public class Constant {
	public static final String server_url = "https://msp.alipay.com/x.htm";
}
