/*
 * Shows a fixed about screen whose button and six text views are sized from the display. onCreate
 * splits the screen into 13 columns and 14 rows and stores one cell in w and h. setLp then sets
 * sizes and text sizes as multiples of that cell, and the button closes the screen.
 */
package com.ixrazo.kssdnufdxw;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends Activity {

	private Button  ok;
	private TextView ta1,ta2,ta3,ta4,ta5,ta6;
	private int w,h;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		WindowManager wm=getWindowManager();
		Display dis=wm.getDefaultDisplay();
		int width=dis.getWidth();
		int height=dis.getHeight();
		// These must be set before setLp, since every size there derives from them; for example, a
		// 1040x1820 display gives h=130 and w=80.
		h=height/14;
		w=width/13;
		
		ok=findViewById(R.id.b1);
		ta1=findViewById(R.id.ta1);
		ta2=findViewById(R.id.ta2);
		ta3=findViewById(R.id.ta3);
		ta4=findViewById(R.id.ta4);
		ta5=findViewById(R.id.ta5);
		ta6=findViewById(R.id.ta6);
		setLp();
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	public void setLp(){
		ViewGroup.LayoutParams lp1=ok.getLayoutParams();
		ViewGroup.LayoutParams lp2=ta1.getLayoutParams();
		ViewGroup.LayoutParams lp3=ta2.getLayoutParams();
		ViewGroup.LayoutParams lp4=ta3.getLayoutParams();
		ViewGroup.LayoutParams lp5=ta4.getLayoutParams();
		ViewGroup.LayoutParams lp6=ta5.getLayoutParams();
		ViewGroup.LayoutParams lp7=ta6.getLayoutParams();
		
		lp1.width=w*8;lp1.height=h*4/3;
		lp2.width=w*10;lp2.height=h*9/4;
		lp3.width=w*10;lp3.height=h;
		lp4.width=w*10;lp4.height=h;
		lp5.width=w*10;lp5.height=h;
		// ta5 and ta6 get only a height, so their width stays as the layout declares it.
		lp6.height=h;
		lp7.height=h*5/4;
		
		// Text sizes are in scaled pixels and follow display height, so h=130 gives 43 here.
		ok.setTextSize(h/3);
		ta1.setTextSize(h/2);
		ta2.setTextSize(h/3);
		ta3.setTextSize(h/4);
		ta4.setTextSize(h/4);
		ta5.setTextSize(h/4);
		ta6.setTextSize(h/4);
		
		ok.setLayoutParams(lp1);
		ta1.setLayoutParams(lp2);
		ta2.setLayoutParams(lp3);
		ta3.setLayoutParams(lp4);
		ta4.setLayoutParams(lp5);
		ta5.setLayoutParams(lp6);
		ta6.setLayoutParams(lp7);
	}
}
