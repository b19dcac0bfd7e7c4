/*
 * Robolectric check of the start screen. Each button needs a non-empty label. Its click must start
 * the matching activity class, and that activity must come up shown when built from the started
 * intent.
 */
package veldaria.readcard.professional07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the main screen's three buttons each open their screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void eachButtonStartsItsScreen() {
		// The learn and quiz screens play sounds when created, so the media player hooks must be
		// in place first.
		Sounds.listen();
		opens(R.id.btn_start_learn, LearnActivity.class);
		opens(R.id.btn_start_test, TestActivity.class);
		opens(R.id.btn_buy_list, GoodsList.class);
	}

	private void opens(int buttonId, Class<? extends Activity> screen) {
		Button button = (Button) main.findViewById(buttonId);
		assertTrue(button.getText().length() > 0);
		button.performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// Building the target from the real intent proves that the screen can start, not only that
		// the intent names it.
		assertTrue(Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView().isShown());
	}
}
