/*
 * Static string constants for a payment integration: partner and seller identifiers, a merchant
 * private key, the payment service's public key and the plugin package file name.
 */
package veldaria.readcard.professional07;

public class PartnerConfig {

	// 合作身份者id，以2088开头的16位纯数字
	public static final String PARTNER = "YOUR_PARTNER_ID";
	// 合作身份者id，以2088开头的16位纯数字
	public static final String SELLER = "YOUR_SELLER_ID";

	// 商户私钥，自助生成
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

	// 支付宝公钥
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCIgaqUYAWdCfKvOXdlJkw5B2nLWExgs8cnP9sU2F7BTAbkMioUTnLcljrQnHXcM4muhrqNQSMbiDktyQ2NPxEdvWXw3rrW1eTmd9N0BDKj/6uxu7kUiW8J3MzoCLibuaf0iH5ia5HB0k5Dl81D5k8XI10jf5WH0o24XFBABvbiQwIDAQAB";

	// only change when updated;
	public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin231_0901.apk";

}
