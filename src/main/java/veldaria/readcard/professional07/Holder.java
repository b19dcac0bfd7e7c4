/*
 * Bundles one card's text, picture and sound, loaded from the app's assets. The constructor
 * creates an empty TextView and leaves image and sound_byte null; SetText, SetImage and SetSound
 * fill them later. Image paths are resolved under picture/ and sound paths under sound/. SetSound
 * loads the same asset twice: once into a playSound object for playback and once fully into a byte
 * array.
 */
package veldaria.readcard.professional07;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Holder {
	public TextView text;
	public Bitmap image;
	public playSound sound;
	public byte[] sound_byte;
	private Context mcontext;
	public Holder(Context m) {
		this.mcontext = m;
		this.text =  new TextView(m);
		this.sound_byte = null;
		this.image = null;
	}
	public void SetText(String s) {
		this.text.setText(s);
	}
	/**
	 * image stays null when the asset is missing or cannot be decoded, because
	 * getImageFromAssetFile logs the exception and returns null.
	 */
	public void SetImage(String path) {
		this.image =  getImageFromAssetFile("picture/" + path);  		
	}
	public void SetSound(String path) {
		//for playing
		this.sound = new playSound(mcontext, "sound/" + path);
		//for track
		this.sound_byte = getSoundByte("sound/" + path);
	}
	/**
	 * Returns null when the asset cannot be opened or read; the IOException is only printed.
	 */
	private byte[] getSoundByte(String fileName)   
    {   
		 byte[] res = null;
        try   
        {   
            AssetManager am=mcontext.getAssets();   
            InputStream is=am.open(fileName);   
            res = InputStreamToByte(is);
            is.close();  
        }   
        catch(IOException e)   
        {   
        	e.printStackTrace();
        } 
        return res;   
        } 
	/**
	 * Copies one byte per read call until end of stream, so the array length equals the asset
	 * size, which is also logged.
	 */
	private byte[] InputStreamToByte(InputStream is) throws IOException {
	   ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
	   int ch;
	   while ((ch = is.read()) != -1) {
	     bytestream.write(ch);  
	   }
	   Log.v("长度", String.valueOf(bytestream.size()));
	   byte data[] = bytestream.toByteArray();
	   bytestream.close();
	   return data;
	}
	
	private Bitmap getImageFromAssetFile(String fileName)   
    { 
        Bitmap image = null;
        try {
            AssetManager am = mcontext.getAssets();
            InputStream is = am.open(fileName); 
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (Exception e)
        {
        	Log.e("test", e.toString());
        }
        return image;

        } 
}
