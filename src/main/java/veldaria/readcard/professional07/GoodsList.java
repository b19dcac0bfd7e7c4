/*
 * Activity that fills up to five fixed product slots in its layout from the goods list held by the
 * application object, then wires a login link; it also supplies the client and listener that its
 * AuthActivity base class asks for. onCreate walks the shared goodslist in order and skips items
 * whose commission is 0.5 or less. It strips HTML tags from each shown text with delHTMLTag and
 * gives each slot's image a click handler that opens the item's BuyUrl in a viewer. When
 * authorization completes, the listener stores the user id and nickname in fields of this
 * activity; getHttpBitmap is a separate blocking image download.
 */
package veldaria.readcard.professional07;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.top.android.TopAndroidClient;
import com.taobao.top.android.auth.AccessToken;
import com.taobao.top.android.auth.AuthActivity;
import com.taobao.top.android.auth.AuthError;
import com.taobao.top.android.auth.AuthException;
import com.taobao.top.android.auth.AuthorizeListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsList extends AuthActivity {
  	private Context mcontext = this;
  	public holderList allList;
  	/**
  	 * One client per activity instance, built from the app key string and handed to the base class
  	 * through getTopAndroidClient.
  	 */
  	private TopAndroidClient client = TopAndroidClient.getAndroidClientByAppKey("YOUR_APP_KEY");
  	/**
  	 * userId and nick are set only by the authorization listener's onComplete and stay null until
  	 * then.
  	 */
  	private Long userId;
  	private String nick;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goodlist);
		// The cast requires the application object to be a holderList; any other application class
		// throws ClassCastException here.
		allList = (holderList) getApplicationContext();
		// i counts only items that passed the commission filter, so it picks the slot: the first
		// qualifying item fills slot 01, the second slot 02, up to slot 05; qualifying items past
		// the fifth still raise i but fill nothing.
		int i = 0;
		for (CardGoods one : allList.goodslist) {
			// Commission is parsed from its string on each item: "0.5" is skipped and "0.51" is
			// shown, while a null or non-numeric commission throws and ends onCreate.
			if (Float.parseFloat(one.commission)> 0.5) {
				// Each slot block looks up that slot's four text views and buy image by id and
				// fills them the same way; the blocks differ only in the id suffix.
				if (i == 0) {
					TextView tv_title_01 = (TextView) findViewById(R.id.tv_title_01);
					tv_title_01.setText(delHTMLTag(one.Title));
					TextView tv_price_01 = (TextView) findViewById(R.id.tv_price_01);
					tv_price_01.setText(delHTMLTag(one.Price));
					TextView tv_shop_01 = (TextView) findViewById(R.id.tv_shop_01);
					tv_shop_01.setText(delHTMLTag(one.ShopName));
					TextView tv_local_01 = (TextView) findViewById(R.id.tv_local_01);
					tv_local_01.setText(delHTMLTag(one.Local));
					ImageView iv_bug_01 = (ImageView) findViewById(R.id.iv_bug_01);
					iv_bug_01.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The listener captures this iteration's item, so each slot opens its
							// own BuyUrl rather than the last item's.
							Uri uri = Uri.parse(one.BuyUrl);  
							Intent it = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(it);
						}
					});
				}
				if (i == 1) {
					TextView tv_title_02 = (TextView) findViewById(R.id.tv_title_02);
					tv_title_02.setText(delHTMLTag(one.Title));
					TextView tv_price_02 = (TextView) findViewById(R.id.tv_price_02);
					tv_price_02.setText(delHTMLTag(one.Price));
					TextView tv_shop_02 = (TextView) findViewById(R.id.tv_shop_02);
					tv_shop_02.setText(delHTMLTag(one.ShopName));
					TextView tv_local_02 = (TextView) findViewById(R.id.tv_local_02);
					tv_local_02.setText(delHTMLTag(one.Local));
					ImageView iv_bug_02 = (ImageView) findViewById(R.id.iv_bug_02);
					iv_bug_02.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Uri uri = Uri.parse(one.BuyUrl);  
							Intent it = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(it);							
						}
					});
				}
				if (i == 2) {

					TextView tv_title_03 = (TextView) findViewById(R.id.tv_title_03);
					tv_title_03.setText(delHTMLTag(one.Title));
					TextView tv_price_03 = (TextView) findViewById(R.id.tv_price_03);
					tv_price_03.setText(delHTMLTag(one.Price));
					TextView tv_shop_03 = (TextView) findViewById(R.id.tv_shop_03);
					tv_shop_03.setText(delHTMLTag(one.ShopName));
					TextView tv_local_03 = (TextView) findViewById(R.id.tv_local_03);
					tv_local_03.setText(delHTMLTag(one.Local));
					ImageView iv_bug_03 = (ImageView) findViewById(R.id.iv_bug_03);
					iv_bug_03.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Uri uri = Uri.parse(one.BuyUrl);  
							Intent it = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(it);	
						}
					});
				}
				if (i == 3) {
					TextView tv_title_04 = (TextView) findViewById(R.id.tv_title_04);
					tv_title_04.setText(delHTMLTag(one.Title));
					TextView tv_price_04 = (TextView) findViewById(R.id.tv_price_04);
					tv_price_04.setText(delHTMLTag(one.Price));
					TextView tv_shop_04 = (TextView) findViewById(R.id.tv_shop_04);
					tv_shop_04.setText(delHTMLTag(one.ShopName));
					TextView tv_local_04 = (TextView) findViewById(R.id.tv_local_04);
					tv_local_04.setText(delHTMLTag(one.Local));
					ImageView iv_bug_04 = (ImageView) findViewById(R.id.iv_bug_04);
					iv_bug_04.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Uri uri = Uri.parse(one.BuyUrl);  
							Intent it = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(it);						
						}
					});
				}
				if (i == 4) {
					TextView tv_title_05 = (TextView) findViewById(R.id.tv_title_05);
					tv_title_05.setText(delHTMLTag(one.Title));
					TextView tv_price_05 = (TextView) findViewById(R.id.tv_price_05);
					tv_price_05.setText(delHTMLTag(one.Price));
					TextView tv_shop_05 = (TextView) findViewById(R.id.tv_shop_05);
					tv_shop_05.setText(delHTMLTag(one.ShopName));
					TextView tv_local_05 = (TextView) findViewById(R.id.tv_local_05);
					tv_local_05.setText(delHTMLTag(one.Local));
					ImageView iv_bug_05 = (ImageView) findViewById(R.id.iv_bug_05);
					iv_bug_05.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Uri uri = Uri.parse(one.BuyUrl);  
							Intent it = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(it);
						}
					});
				}				
				// Incremented inside the filter, so skipped items do not use up a slot.
				i++;
			}
		}
		
		// The view with id tv_daohang_02 acts as a login link that opens a fixed web login page in
		// an external viewer.
		TextView tv_login = (TextView) findViewById(R.id.tv_daohang_02);
		tv_login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("http://login.m.taobao.com/login.htm");  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);				
			}
		});
		

	}
	/**
	 * Returns null when the URL is malformed or the read fails.
	 */
	public static Bitmap getHttpBitmap(String url) {
		// Two try blocks separate the failure cases: a malformed URL returns null at once, while
		// an I/O failure during connect or read is printed and leaves bitmap null.
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			// A connect timeout of 0 means no time limit, so the whole method blocks the calling
			// thread until the image arrives or the connection fails.
			conn.setConnectTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image, and that null
			// also reaches the caller.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Removes each run from '<' to the next '>' and trims the ends, so "<b>Red</b> cup " becomes
	 * "Red cup"; a '<' that is never closed is left as is, and a null argument throws, so every
	 * field onCreate passes must be non-null.
	 */
	public static String delHTMLTag(String htmlStr){
		Pattern p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
		Matcher m_html = p_html.matcher(htmlStr);
		return m_html.replaceAll("").trim(); //过滤html标签

		}

	/**
	 * Gives the AuthActivity base class this activity's client.
	 */
	protected TopAndroidClient getTopAndroidClient() {
		return client;
	}

	/**
	 * A new listener is built on each call; only onComplete acts, and onError and onAuthException
	 * do nothing.
	 */
	protected AuthorizeListener getAuthorizeListener() {
		return new AuthorizeListener() {

			public void onComplete(AccessToken accessToken) {
				// Prefers the sub-account id and falls back to the main account id; if both are
				// absent, Long.parseLong receives null and throws NumberFormatException.
				String useridString = (String) accessToken.getAdditionalInformation().get("sub_taobao_user_id");
                if(useridString == null){
                    useridString = (String) accessToken.getAdditionalInformation().get("taobao_user_id");
                }
                userId = Long.parseLong(useridString);
                // The nickname uses the same sub-account-first fallback but may stay null without
                // error.
                nick = (String) accessToken.getAdditionalInformation().get("sub_taobao_user_nick");
                if(nick == null){
                    nick = (String) accessToken.getAdditionalInformation().get("taobao_user_nick");
                }
                // r2_expires_in is read as seconds and scaled by 1000: a start of T ms with "3600"
                // gives an end of T + 3,600,000 ms; a missing value makes parseLong throw.
                String time = (String)accessToken.getAdditionalInformation().get("r2_expires_in");
                Date startDate = accessToken.getStartDate();
                Date endDate = new Date(startDate.getTime()+Long.parseLong(time)*1000);
			}

			public void onError(AuthError error) {
			}

			public void onAuthException(AuthException e) {
			}
			
		};
	}

}
