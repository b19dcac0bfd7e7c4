/*
 * A quiz choice: wraps one Holder and the expected answer, inflates a picture-and-caption view for
 * it, and judges a tap. The owning context must be a TestActivity, since both tap handlers cast it
 * to reach the vibrator and LoopPage. A tap vibrates for 30 ms and plays the card's sound in
 * either outcome. A match shows a dialog whose button moves on through LoopPage, and a mismatch
 * shows a short toast.
 */
package veldaria.readcard.professional07;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class OneObjectTest extends View implements View.OnClickListener {
	private Context mContext;
	private CharSequence res;
    private Holder holder;
	
    /**
     * This constructor leaves holder null, so getView and onClick work only on objects built with
     * the two-argument constructor.
     */
    public OneObjectTest(Context context) {
        super(context);  
        mContext = context;
    }
	
	public  OneObjectTest(Context context,  Holder h) {
		super(context);
       	holder = h;
		mContext = context;
	}
    
    public Holder getHolder() {
    	return holder;
    }
    
    public void SetResult( CharSequence r) {
    	this.res = r;
    }
    
    /**
     * Picture and caption both report taps to this object, and the root view's tag carries the
     * holder so callers can recover it from the view.
     */
    public View getView(){
    	  View layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.onetest,null);
    	  ImageView image = (ImageView) layout.findViewById(R.id.image);
          TextView text = (TextView) layout.findViewById(R.id.text);
          image.setImageBitmap(holder.image);
		  text.setText(holder.text.getText());
          layout.setTag(holder);
          image.setOnClickListener(this);
		  text.setOnClickListener(this);
          return layout;
    }
    
    //for choices
    
    private DialogInterface.OnClickListener nextQuestion = new DialogInterface.OnClickListener(){
    	// Runs when the dialog's next-question button is pressed; it vibrates again, and an
    	// IOException thrown by LoopPage is only printed.
    	public void onClick(DialogInterface dialog,int which) {
    		TestActivity activity = (TestActivity) mContext;
    		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    		vibrator.vibrate(30);
			try {
				activity.LoopPage();
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
    };

    public void onClick(View v) {
  		Vibrator vibrator = (Vibrator) ((TestActivity) mContext).getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(30);
		if( res == holder.text.getText()) {
		holder.sound.PlaySound();
  		Dialog dialog =new AlertDialog.Builder( v.getContext())
  		.setIcon(android.R.drawable.btn_star)
  		.setTitle("结果")
  		.setMessage( "回答正确")
  		.setNegativeButton("下一题", nextQuestion)
  		.create();
  		dialog.show();
		}
		else {
			Toast.makeText(v.getContext(), "回答错误,再想想.",Toast.LENGTH_SHORT).show();
			holder.sound.PlaySound();
		}
    }
}
