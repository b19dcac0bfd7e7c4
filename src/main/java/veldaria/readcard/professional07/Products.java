/*
 * Supplies a fixed one-item product catalog. Each retrieveProductInfo call appends a new entry to
 * the same list and returns that list, so a second call yields two identical entries.
 */
package veldaria.readcard.professional07;

import java.util.ArrayList;

public final class Products {
	ArrayList<ProductDetail> mproductlist = new ArrayList<ProductDetail>();

	public ArrayList<ProductDetail> retrieveProductInfo() {
		ProductDetail productDetail = new ProductDetail();

		productDetail.subject = "喵喵宝宝识读卡升级包";
		productDetail.body = "喵喵宝宝识读卡(海洋动物)升级包,购买后,可以扩展出8张识读卡.";
		productDetail.price = "一口价:2.00";
		productDetail.resId = 30;

		mproductlist.add(productDetail);

		return mproductlist;
	}

	public class ProductDetail {
		String subject;
		String body;
		String price;
		int resId;
	}

}
