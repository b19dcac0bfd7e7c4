/*
 * Robolectric check of the quiz. It finds which choice is the answer by matching each choice's
 * sound against the one played last. A wrong pick gives a toast and plays its sound. A right pick
 * opens the result dialog, and its next button vibrates and puts up a new set of choices.
 */
package veldaria.readcard.professional07;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	@Test
	public void rightChoiceOpensResultAndNextAsksAgainWrongChoiceShowsToast() throws Exception {
		Sounds.listen();
		TestActivity quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
		LinearLayout choices = (LinearLayout) quiz.findViewById(R.id.main_info_loop);
		// LoopPage takes at most four cards, so four children also require at least four cards in
		// the data.
		assertEquals(4, choices.getChildCount());

		// the question is asked by the answer's sound; the choices are distinct cards
		View right = null;
		View wrong = null;
		Set<Holder> cards = new HashSet<Holder>();
		for (int i = 0; i < choices.getChildCount(); i++) {
			View choice = choices.getChildAt(i);
			cards.add((Holder) choice.getTag());
			// LoopPage plays the answer's sound last, so the choice whose sound matches it is the
			// right one.
			if (Sounds.of((Holder) choice.getTag()).equals(Sounds.last())) {
				right = choice;
			} else {
				wrong = choice;
			}
		}
		// Four entries in the set show that the four choices carry different Holder tags.
		assertEquals(4, cards.size());
		assertNotNull(right);

		// A wrong click must play that card's sound and show no dialog.
		wrong.findViewById(R.id.text).performClick();
		assertEquals("回答错误,再想想.", ShadowToast.getTextOfLatestToast());
		assertEquals(Sounds.of((Holder) wrong.getTag()), Sounds.last());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		right.findViewById(R.id.image).performClick();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(result.isShowing());
		assertEquals("结果", shadowOf(result).getTitle().toString());
		assertEquals("回答正确", shadowOf(result).getMessage().toString());
		assertEquals(Sounds.of((Holder) right.getTag()), Sounds.last());

		// The vibrator is reset here, so the 30 ms reading can only come from the next button.
		ShadowVibrator.reset();
		Button next = result.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("下一题", next.getText().toString());
		next.performClick();
		shadowOf(getMainLooper()).idle();
		Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(30, shadowOf(vibrator).getMilliseconds());
		// The old views are removed and new ones are built, so neither clicked choice may still be
		// present.
		assertEquals(4, choices.getChildCount());
		for (int i = 0; i < choices.getChildCount(); i++) {
			assertNotSame(right, choices.getChildAt(i));
			assertNotSame(wrong, choices.getChildAt(i));
		}
	}
}
