/*
 * Robolectric check of the learn screen. The gallery lists every card. Selecting one shows that
 * card's bitmap and caption, and clicking the picture plays that card's sound.
 */
package veldaria.readcard.professional07;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {
	@Test
	public void selectedCardShowsItsPictureAndCaptionAndPlaysItsSound() throws Exception {
		// This must run before the activity is built, so every player it creates gets media info
		// and is recorded.
		Sounds.listen();
		LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
		holderList app = (holderList) learn.getApplication();
		Gallery gallery = (Gallery) learn.findViewById(R.id.gallery1);
		assertEquals(app.list.size(), gallery.getCount());

		gallery.setSelection(1);
		// The selection callback is posted, so the looper must run before the caption and picture
		// are read.
		shadowOf(getMainLooper()).idle();
		Holder card = app.list.get(1);
		assertEquals(card.text.getText(), ((TextView) learn.findViewById(R.id.tv_learn)).getText().toString());
		ImageSwitcher picture = (ImageSwitcher) learn.findViewById(R.id.imageSwitcher1);
		// assertSame demands the same Bitmap object that the card holds, not a copy.
		assertSame(card.image, ((BitmapDrawable) ((ImageView) picture.getCurrentView()).getDrawable()).getBitmap());

		picture.performClick();
		// Sounds identify assets by their offset in the package, so equal sources mean the same
		// sound file.
		assertEquals(Sounds.of(card), Sounds.last());
		// each card's sound is read whole, and its length logged
		assertEquals(String.valueOf(card.sound_byte.length), ShadowLog.getLogsForTag("长度").get(1).msg);
	}
}
