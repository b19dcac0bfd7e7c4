package veldaria.readcard.professional07;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Host set-up for sounds: gives the media player info for every asset it is handed, and tells
 * which asset was played by its offset in the resource package.
 */
final class Sounds {
	static final List<DataSource> played = new ArrayList<DataSource>();

	static void listen() {
		// Clear the list so that last() reflects only the current test.
		played.clear();
		// Every asset shares the package file, so the key uses the start offset to keep the assets
		// apart.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			// The media info gives a 200 ms duration and no preparation delay.
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
	}

	static DataSource last() {
		// Throws if nothing has been played yet.
		return played.get(played.size() - 1);
	}

	static DataSource of(Holder card) throws IOException {
		// path is a private field of playSound.
		String path = ReflectionHelpers.getField(card.sound, "path");
		AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(path);
		fd.close();
		// This key must match the one built in listen for the DataSource values to compare equal.
		return DataSource.toDataSource("asset@" + fd.getStartOffset());
	}
}
