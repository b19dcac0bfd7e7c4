/*
 * Robolectric checks of the goods screen. They check which goods fill the five slots and that each
 * buy button opens its own link. They also check that a sign-in callback sets the stored user,
 * preferring the sub-account, and that getHttpBitmap decodes a picture served over HTTP but
 * returns null when the read fails. A local HttpServer stands in for the network, and activity
 * starts are read from the shadow's queue of started intents.
 */
package veldaria.readcard.professional07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly created and resumed
	 * screen.
	 */
	private final ActivityController<GoodsList> controller = Robolectric.buildActivity(GoodsList.class).setup();
	private final GoodsList goods = controller.get();

	@Test
	public void slotsShowTheGoodsAboveHalfCommissionAndLinkTheGoodsShown() {
		List<CardGoods> shown = new ArrayList<CardGoods>();
		for (CardGoods one : goods.allList.goodslist) {
			// The comparison is strict. The first item's commission "0.5" parses to 0.5, which is
			// not above 0.5, so that item is left out of the shown list.
			if (Float.parseFloat(one.commission) > 0.5) {
				shown.add(one);
			}
		}
		assertEquals("0.5", goods.allList.goodslist.get(0).commission);
		assertEquals("动物认知卡", text("tv_title_01"));
		assertEquals("宝宝乐园", text("tv_shop_01"));
		// The goods data needs at least five items above 0.5, or shown.get fails. Slot n must
		// match the nth such item in list order.
		for (int n = 1; n <= 5; n++) {
			CardGoods one = shown.get(n - 1);
			assertEquals(GoodsList.delHTMLTag(one.Title), text("tv_title_0" + n));
			assertEquals(one.Price, text("tv_price_0" + n));
			assertEquals(GoodsList.delHTMLTag(one.ShopName), text("tv_shop_0" + n));
			assertEquals(one.Local, text("tv_local_0" + n));
			// Each click must start exactly one activity, because assertOpens takes the next
			// intent from the queue.
			goods.findViewById(id("iv_bug_0" + n)).performClick();
			assertOpens(one.BuyUrl);
		}
		goods.findViewById(R.id.tv_daohang_02).performClick();
		assertOpens("http://login.m.taobao.com/login.htm");
	}

	@Test
	public void signInKeepsTheSubAccountElseTheMainAccount() {
		// newIntent goes to the screen's onNewIntent. There the query fields become the sign-in
		// result, and sub-account 2002 wins over main account 1001.
		controller.newIntent(callback("taobao_user_id=1001&taobao_user_nick=mama"
				+ "&sub_taobao_user_id=2002&sub_taobao_user_nick=baby&r2_expires_in=3600"));
		assertEquals(Long.valueOf(2002), ReflectionHelpers.getField(goods, "userId"));
		assertEquals("baby", ReflectionHelpers.getField(goods, "nick"));

		// Without the sub-account fields, the main account's 1001 and its nick are stored instead.
		controller.newIntent(callback("taobao_user_id=1001&taobao_user_nick=mama&r2_expires_in=3600"));
		assertEquals(Long.valueOf(1001), ReflectionHelpers.getField(goods, "userId"));
		assertEquals("mama", ReflectionHelpers.getField(goods, "nick"));
	}

	@Test
	public void httpBitmapIsDecodedAndAFailedReadGivesNull() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cat.png", exchange -> {
			InputStream picture = goods.getAssets().open("picture/cat.png");
			byte[] bytes = picture.readAllBytes();
			picture.close();
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream body = exchange.getResponseBody();
			body.write(bytes);
			body.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Bitmap bitmap = GoodsList.getHttpBitmap(base + "/cat.png");
			assertNotNull(bitmap);
			assertEquals(64, bitmap.getWidth());
			// No context matches /missing.png, so the server answers 404, and getHttpBitmap must
			// turn that into null.
			assertNull(GoodsList.getHttpBitmap(base + "/missing.png"));
		} finally {
			// The server stops in finally, so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}

	private Intent callback(String query) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("readcard://auth?" + query));
	}

	private int id(String name) {
		// getIdentifier returns 0 for an unknown name, and findViewById then gives null.
		return goods.getResources().getIdentifier(name, "id", goods.getPackageName());
	}

	private String text(String name) {
		return ((TextView) goods.findViewById(id(name))).getText().toString();
	}

	private void assertOpens(String url) {
		// getNextStartedActivity removes the intent it returns, so checks must follow the order of
		// the clicks.
		Intent opened = shadowOf(goods).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(url), opened.getData());
	}
}
