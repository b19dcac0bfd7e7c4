/*
 * Plain record of one listed product's display strings, including price, commission and purchase
 * link.
 */
package veldaria.readcard.professional07;

public class CardGoods {
	public String ImageUrl;
	public String ShopName;
	public String Title;
	public String volume;
	public String Price;
	public String Local;
	public String commission;
	public String BuyUrl;
	}
