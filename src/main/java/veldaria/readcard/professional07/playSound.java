/*
 * Plays one asset sound per PlaySound call. Each call opens the asset's descriptor, hands it to a
 * new MediaPlayer, prepares synchronously and starts playback. An IO failure is only printed.
 */
package veldaria.readcard.professional07;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound file from the app assets.
 */
public class playSound {
	private Context mcontext;
	private String path;

	public playSound(Context context, String path) {
		this.mcontext = context;
		this.path = path;
	}

	public void PlaySound() {
		try {
			AssetFileDescriptor fd = mcontext.getAssets().openFd(path);
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// Android lets the caller close the descriptor as soon as setDataSource returns.
			fd.close();
			// Every call makes its own player, and this listener releases it when playback ends.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
