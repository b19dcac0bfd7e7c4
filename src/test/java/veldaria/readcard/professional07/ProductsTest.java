/*
 * A plain JUnit test with no Android runner. retrieveProductInfo must list exactly one product,
 * the upgrade pack, priced 2.00 with resource id 30.
 */
package veldaria.readcard.professional07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class ProductsTest {
	@Test
	public void retrieveProductInfoListsTheUpgradePack() {
		ArrayList<Products.ProductDetail> products = new Products().retrieveProductInfo();
		assertEquals(1, products.size());
		assertTrue(products.get(0).subject.endsWith("升级包"));
		assertEquals("一口价:2.00", products.get(0).price);
		assertEquals(30, products.get(0).resId);
	}
}
