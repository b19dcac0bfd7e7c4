/*
 * Start screen: onCreate shows the main layout, then start ties each of three buttons to one
 * screen. A click on a button launches that screen with an explicit intent.
 */
package veldaria.readcard.professional07;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: opens the learn screen, the quiz and the goods list.
 */
public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		start(R.id.btn_start_learn, LearnActivity.class);
		start(R.id.btn_start_test, TestActivity.class);
		start(R.id.btn_buy_list, GoodsList.class);
	}

	/**
	 * screen is final so the anonymous listener can capture it. Each click builds a new intent, so
	 * repeated taps start the screen again.
	 */
	private void start(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
