/*
 * Loads the app's shared data once when the process starts. onCreate reads cards.txt into Holder
 * cards and goods.json into CardGoods entries, and activities reach both lists by casting the
 * application context. An IO or JSON failure is only printed. It stops loading at that point and
 * keeps whatever was already added.
 */
package veldaria.readcard.professional07;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The application: loads the cards and the goods from the app assets when the app starts.
 */
public class holderList extends Application {
	public ArrayList<Holder> list = new ArrayList<Holder>();
	public ArrayList<CardGoods> goodslist = new ArrayList<CardGoods>();

	@Override
	public void onCreate() {
		super.onCreate();
		// readAsset ends every line with a newline, and split drops trailing empty strings, so the
		// final newline makes no empty card.
		try {
			// cards.txt: one card a line, "caption picture sound"
			for (String line : readAsset("cards.txt").split("\n")) {
				String[] card = line.split(" ");
				Holder h = new Holder(this);
				h.SetText(card[0]);
				h.SetImage(card[1]);
				h.SetSound(card[2]);
				list.add(h);
			}
			// goods.json must hold a top-level JSON array.
			JSONArray goods = new JSONArray(readAsset("goods.json"));
			for (int i = 0; i < goods.length(); i++) {
				JSONObject o = goods.getJSONObject(i);
				CardGoods g = new CardGoods();
				// A key that is absent gives null rather than empty text, because the fallback is
				// null.
				g.ImageUrl = o.optString("ImageUrl", null);
				g.ShopName = o.optString("ShopName", null);
				g.Title = o.optString("Title", null);
				g.volume = o.optString("volume", null);
				g.Price = o.optString("Price", null);
				g.Local = o.optString("Local", null);
				g.commission = o.optString("commission", null);
				g.BuyUrl = o.optString("BuyUrl", null);
				goodslist.add(g);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts the cards only, not the goods.
	 */
	public int GetLength() {
		return list.size();
	}

	private String readAsset(String fileName) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
		StringBuilder text = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// readLine strips line endings, so one newline is added back after each line before
			// the text is joined.
			text.append(line).append('\n');
		}
		reader.close();
		return text.toString();
	}
}
