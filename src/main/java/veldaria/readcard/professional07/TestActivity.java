package veldaria.readcard.professional07;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The quiz: shows up to four cards as choices and plays the sound of the one to pick.
 */
public class TestActivity extends Activity {
	holderList allList;
	LinearLayout choices;
	private Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		allList = (holderList) getApplicationContext();
		choices = (LinearLayout) findViewById(R.id.main_info_loop);
		try {
			LoopPage();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts up a new question: up to four distinct cards in random order, one of them the answer.
	 */
	public void LoopPage() throws IOException {
		// Copy the list so that shuffling never reorders the cards the application holds.
		List<Holder> cards = new ArrayList<Holder>(allList.list);
		Collections.shuffle(cards, random);
		// With fewer than four cards there are fewer choices. With none, nextInt(0) below throws.
		cards = cards.subList(0, Math.min(4, cards.size()));
		// The answer is picked from the shown cards, so it is always one of the choices.
		Holder answer = cards.get(random.nextInt(cards.size()));
		// Drop the previous question's choices before adding the new ones.
		choices.removeAllViews();
		for (Holder card : cards) {
			OneObjectTest one = new OneObjectTest(this, card);
			// Each choice gets the answer's caption to compare its own against.
			one.SetResult(answer.text.getText());
			choices.addView(one.getView());
		}
		answer.sound.PlaySound();
	}
}
