/*
 * Displays a fixed screen of text and spacer views sized from a grid of 13 columns and 13 rows,
 * with one button that closes it. onCreate stores one grid cell in h and w, looks up the views,
 * and wires the button. It then calls setLp, which sets sizes and text sizes as multiples of the
 * cell.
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

public class InActivity extends Activity {

	
	private View v1,v2,v3,v4,v;
	private Button que;
	private TextView k1,k2,k3,k4,k5;
	private int h,w;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in);
		WindowManager wm=getWindowManager();
		Display dis=wm.getDefaultDisplay();
		int width=dis.getWidth();
		int height=dis.getHeight();
		// These must be set before setLp; a 1040x1820 display gives h=140 and w=80.
		h=height/13;
		w=width/13;
		que = findViewById(R.id.que);
		v1=findViewById(R.id.v1);
		v2=findViewById(R.id.v2);
		v3=findViewById(R.id.v3);
		v4=findViewById(R.id.v4);
		v=findViewById(R.id.v);
		k1=findViewById(R.id.k1);
		k2=findViewById(R.id.k2);
		k3=findViewById(R.id.k3);
		k4=findViewById(R.id.k4);
		k5=findViewById(R.id.k5);
		que.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InActivity.this.finish();
			}
		});	

		setLp();
		
	}

	public void setLp(){
		ViewGroup.LayoutParams lp1 = que.getLayoutParams();
		ViewGroup.LayoutParams lp2 = v.getLayoutParams();
		ViewGroup.LayoutParams lp3 = k1.getLayoutParams();
		ViewGroup.LayoutParams lp4 = k2.getLayoutParams();
		ViewGroup.LayoutParams lp5 = k3.getLayoutParams();
		ViewGroup.LayoutParams lp6 = k4.getLayoutParams();
		ViewGroup.LayoutParams lp7 = v1.getLayoutParams();
		ViewGroup.LayoutParams lp8 = v2.getLayoutParams();
		ViewGroup.LayoutParams lp9 = v3.getLayoutParams();
		ViewGroup.LayoutParams lp10=v4.getLayoutParams();
		ViewGroup.LayoutParams lp11=k5.getLayoutParams();
		
		// Only the dimensions assigned here change. k3, k4 and k5 get their params back unchanged,
		// and v3 and v4 get only a width of one column.
		lp1.width=w*6;lp1.height=h*5/4;
		lp2.height=h/2;
		lp3.height=h/4;
		lp4.width=w*11;lp4.height=h*3/2;
		lp7.height=h/2;
		lp8.height=h/2;
		lp9.width=w;
		lp10.width=w;
		
		que.setTextSize(h/4);
		// k2 text is 4/9 of a row, so h=140 gives 62.
		k2.setTextSize(h*4/9);
		k3.setTextSize(h/4);
		k4.setTextSize(h/4);
		k5.setTextSize(h/4);
		k3.setTextScaleX(1.0f);
		k4.setTextScaleX(1.0f);
		k5.setTextScaleX(1.0f);
		
		que.setLayoutParams(lp1);
		v.setLayoutParams(lp2);
		k1.setLayoutParams(lp3);
		k2.setLayoutParams(lp4);
		k3.setLayoutParams(lp5);
		k4.setLayoutParams(lp6);
		v1.setLayoutParams(lp7);
		v2.setLayoutParams(lp8);
		v3.setLayoutParams(lp9);
		v4.setLayoutParams(lp10);
		k5.setLayoutParams(lp11);
		
	}

}
