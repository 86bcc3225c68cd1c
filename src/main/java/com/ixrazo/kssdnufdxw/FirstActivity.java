/*
 * Shows nine level buttons labelled "group-number" and opens MainActivity for the one tapped.
 * setTile reads the page index "three" and the group "one" from the launching intent. setText then
 * derives gre2, the number before the first button's. The shared click listener sends "one" and
 * gre2 plus the button's position as "two". The next button relaunches this activity as page 1,
 * and a "finish" broadcast closes every instance that registered the receiver.
 */
package com.ixrazo.kssdnufdxw;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class FirstActivity extends Activity {
	public ImageButton b1,n1;
	public Button p1, p2, p3, p4, p5, p6, p7, p8, p9;
	public TextView t1;
	/**
	 * w is one grid column and h is half the height left below a square of screen width.
	 */
	int w, h;
	int width, height;
	public View v1, v2, v3;
	/**
	 * three is the page index, gre1 the group from the intent, and gre2 is three*9.
	 */
	int three = 0, gre1, gre2;
	Intent in;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		IntentFilter intentFilter = new IntentFilter();// 创建IntentFilter对象
		intentFilter.addAction("finish");
		// Each instance registers here and unregisters in onDestroy, so a stacked second page also
		// closes when "finish" is broadcast.
		registerReceiver(FinishReceiver, intentFilter);

		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		width = d.getWidth();
		height = d.getHeight();
		w = width / 4;
		// For example, a 1080x1920 display gives w=270 and h=(1920-1080)/2=420.
		h = (height - width) / 2;

		p1 = findViewById(R.id.p1);
		p2 = findViewById(R.id.p2);
		p3 = findViewById(R.id.p3);
		p4 = findViewById(R.id.p4);
		p5 = findViewById(R.id.p5);
		p6 = findViewById(R.id.p6);
		p7 = findViewById(R.id.p7);
		p8 = findViewById(R.id.p8);
		p9 = findViewById(R.id.p9);

		b1 = findViewById(R.id.b1);
		n1 = findViewById(R.id.n1);

		t1 = findViewById(R.id.t1);
		v1 = findViewById(R.id.v1);
		v2 = findViewById(R.id.v2);
		v3 = findViewById(R.id.v3);

		setTile();
		setLp();
		setLi();
	}

	private BroadcastReceiver FinishReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("finish".equals(intent.getAction())) {
				FirstActivity.this.finish();
			}

		}
	};

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(FinishReceiver);
		super.onDestroy();
	}

	/**
	 * One listener serves all eleven buttons by comparing the clicked view's id with each button's
	 * id in turn. The labels and extras are read from the fields at click time.
	 */
	public class startListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == p1.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				// "two" is the absolute level number: p1 sends 1 on page 0 and 10 on page 1.
				in.putExtra("two", gre2 + 1);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p2.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 2);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p3.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 3);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p4.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 4);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p5.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 5);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p6.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 6);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p7.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 7);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p8.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 8);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == p9.getId()) {
				Intent in = new Intent();
				in.putExtra("one", gre1);
				in.putExtra("two", gre2 + 9);
				in.setClass(FirstActivity.this, MainActivity.class);
				startActivity(in);
			}

			if (v.getId() == b1.getId()) {
				FirstActivity.this.finish();
			}

			// Only page 0 may advance, by relaunching this activity with the same group and
			// "three"=1. On page 1 or later, a centred toast is shown instead.
			if (v.getId() == n1.getId()) {
				if (three <= 0) {
					Intent in = new Intent();
					in.putExtra("one", gre1);
					in.putExtra("three", 1);
					in.setClass(FirstActivity.this, FirstActivity.class);
					startActivity(in);
				} else {
					Toast toast = Toast.makeText(getApplicationContext(), "敬请期待",
							Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2,
							toast.getYOffset() / 2);

					toast.show();
				}

			}

		}

	}

	private void setTile() {
		in = getIntent();
		// Missing extras fall back to the current field values, so a bare launch shows page 0.
		// gre1 changes only for group 1, 2 or 3, and any other value leaves it at 0, giving labels
		// such as "0-1".
		three = in.getIntExtra("three", three);
		if (in.getIntExtra("one", gre1) == 1) {
			gre1 = 1;
		} else if (in.getIntExtra("one", gre1) == 2) {
			gre1 = 2;
		} else if (in.getIntExtra("one", gre1) == 3) {
			gre1 = 3;
		}

		setText();
	}

	private void setText() {
		// Nine buttons per page, so page 1 gives gre2=9 and labels from n-10 to n-18.
		gre2 = three * 9;

		p1.setText(gre1 + "-" + (gre2 + 1));
		p2.setText(gre1 + "-" + (gre2 + 2));
		p3.setText(gre1 + "-" + (gre2 + 3));
		p4.setText(gre1 + "-" + (gre2 + 4));
		p5.setText(gre1 + "-" + (gre2 + 5));
		p6.setText(gre1 + "-" + (gre2 + 6));
		p7.setText(gre1 + "-" + (gre2 + 7));
		p8.setText(gre1 + "-" + (gre2 + 8));
		p9.setText(gre1 + "-" + (gre2 + 9));
	}

	public void setLp() {
		ViewGroup.LayoutParams lp1 = p1.getLayoutParams();
		ViewGroup.LayoutParams lp2 = b1.getLayoutParams();
		ViewGroup.LayoutParams lp3 = n1.getLayoutParams();

		ViewGroup.LayoutParams lp4 = t1.getLayoutParams();
		ViewGroup.LayoutParams lp5 = v1.getLayoutParams();
		ViewGroup.LayoutParams lp6 = v2.getLayoutParams();
		ViewGroup.LayoutParams lp7 = v3.getLayoutParams();

		// Each button is a square 15/16 of a column wide, leaving a small gap; w=270 gives 253 px.
		lp1.width = w * 15 / 16;
		lp1.height = w * 15 / 16;

		// The back and next buttons are squares 4/7 of the bar height. The t1 and v3 bars match
		// that, while v1 and v2 take the remaining 3/7; h=420 gives 240 and 180.
		lp2.width = h * 4 / 7;
		lp2.height = h * 4 / 7;

		lp3.width = h * 4 / 7;
		lp3.height = h * 4 / 7;

		lp4.height = h * 4 / 7;

		lp5.height = h * 3 / 7;
		lp6.height = h * 3 / 7;

		lp7.height = h * 4 / 7;

		// Label text is a fifth of the button side, so 253/5 gives 50.
		int s = (w * 15 / 16) / 5;

		p1.setTextSize(s);
		p2.setTextSize(s);
		p3.setTextSize(s);
		p4.setTextSize(s);
		p5.setTextSize(s);
		p6.setTextSize(s);
		p7.setTextSize(s);
		p8.setTextSize(s);
		p9.setTextSize(s);

		t1.setTextSize(h * 5 / 28);

		// All nine buttons hold the same LayoutParams object, so any later change to lp1 resizes
		// all of them together.
		p1.setLayoutParams(lp1);
		p2.setLayoutParams(lp1);
		p3.setLayoutParams(lp1);
		p4.setLayoutParams(lp1);
		p5.setLayoutParams(lp1);
		p6.setLayoutParams(lp1);
		p7.setLayoutParams(lp1);
		p8.setLayoutParams(lp1);
		p9.setLayoutParams(lp1);

		b1.setLayoutParams(lp2);
		n1.setLayoutParams(lp3);

		t1.setLayoutParams(lp4);
		v1.setLayoutParams(lp5);
		v2.setLayoutParams(lp6);
		v3.setLayoutParams(lp7);
	}

	public void setLi() {
		p1.setOnClickListener(new startListener());
		p2.setOnClickListener(new startListener());
		p3.setOnClickListener(new startListener());
		p4.setOnClickListener(new startListener());
		p5.setOnClickListener(new startListener());
		p6.setOnClickListener(new startListener());
		p7.setOnClickListener(new startListener());
		p8.setOnClickListener(new startListener());
		p9.setOnClickListener(new startListener());

		b1.setOnClickListener(new startListener());
		n1.setOnClickListener(new startListener());
	}

}
