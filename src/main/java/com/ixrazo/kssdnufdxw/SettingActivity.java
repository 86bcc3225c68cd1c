/*
 * Edits three ints in the "data" preferences that MainActivity reads. "way" is set to 1, 2 or 3 by
 * a radio group, and "light" and "next" are set to 0 or 1 by two checkboxes. Each change is
 * committed as soon as it happens, so the save button only closes the screen. setF copies the
 * stored values into the widgets, and setLp sizes the widgets from the screen dimensions.
 */
package com.ixrazo.kssdnufdxw;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class SettingActivity extends Activity {

	SharedPreferences preferences1;
	private RadioButton wayFirst, waySecond, wayThird;
	private CheckBox lightCheck, nextCheck;
	private Button save, reco;
	private RadioGroup way;
	private TextView titleOne, titleTwo;
	private int cellHeight, cellWidth;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		preferences1 = getSharedPreferences("data", MODE_PRIVATE);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Integer division: a 1080x1920 display gives cellHeight 174 and cellWidth 83. The buttons
		// are then 415 wide, and text size is 174/4 = 43.
		cellHeight = height / 11;
		cellWidth = width / 13;
		lightCheck = findViewById(R.id.cl);
		nextCheck = findViewById(R.id.cg);
		way = findViewById(R.id.way);
		wayFirst = findViewById(R.id.fa);
		waySecond = findViewById(R.id.no);
		wayThird = findViewById(R.id.al);
		save = findViewById(R.id.save);
		reco = findViewById(R.id.reco);
		titleOne = findViewById(R.id.ti1);
		titleTwo = findViewById(R.id.ti2);
		// setF runs before the listeners are attached, so showing the stored values writes nothing
		// back.
		setLp();
		setF();
		way.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any other checkedId puts nothing, but commit still runs.
				SharedPreferences.Editor edit = preferences1.edit();
				if (checkedId == R.id.fa) {
					edit.putInt("way", 1);

				} else if (checkedId == R.id.no) {
					edit.putInt("way", 2);

				} else if (checkedId == R.id.al) {
					edit.putInt("way", 3);
				}
				edit.commit();
			}
		});
		lightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				SharedPreferences.Editor edit = preferences1.edit();
				// isChecked() gives the same state that arg1 carries.
				if (lightCheck.isChecked()) {
					edit.putInt("light", 1);

				} else {
					edit.putInt("light", 0);

				}
				edit.commit();

			}
		});
		nextCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				SharedPreferences.Editor edit = preferences1.edit();
				if (nextCheck.isChecked()) {
					edit.putInt("next", 1);

				} else {
					edit.putInt("next", 0);

				}
				edit.commit();

			}
		});
		save.setOnClickListener(new startListener());
		reco.setOnClickListener(new startListener());
	}

	public void setF() {
		// Any stored value other than 1 or 2 selects the third option.
		if (preferences1.getInt("way", 1) == 1) {
			wayFirst.setChecked(true);
			waySecond.setChecked(false);
			wayThird.setChecked(false);
		} else if (preferences1.getInt("way", 1) == 2) {
			waySecond.setChecked(true);
			wayFirst.setChecked(false);
			wayThird.setChecked(false);
		} else {
			wayThird.setChecked(true);
			wayFirst.setChecked(false);
			waySecond.setChecked(false);
		}
		// A missing "light" or "next" shows as checked here (default 1), while MainActivity reads
		// both with a default of 0.
		if (preferences1.getInt("light", 1) == 1)
			lightCheck.setChecked(true);
		else
			lightCheck.setChecked(false);
		if (preferences1.getInt("next", 1) == 1) {
			nextCheck.setChecked(true);
		}
		else
			nextCheck.setChecked(false);

	}

	/**
	 * Each button gets its own instance. The reset button writes 1 to all three keys, then setF
	 * updates the widgets, which fires the listeners again with the same values.
	 */
	public class startListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == save.getId())
				finish();
			if (v.getId() == reco.getId()) {
				SharedPreferences.Editor edit = preferences1.edit();
				edit.putInt("way", 1);
				edit.putInt("next", 1);
				edit.putInt("light", 1);
				edit.commit();
				setF();
			}
		}

	}

	public void setLp() {

		android.view.ViewGroup.LayoutParams lp1 = lightCheck.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp2 = nextCheck.getLayoutParams();
		// The radio group's params are fetched and set back unchanged. Only its children get a
		// height.
		android.view.ViewGroup.LayoutParams lp3 = way.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp4 = wayFirst.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp5 = waySecond.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp6 = wayThird.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp7 = save.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp8 = reco.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp10 = titleOne.getLayoutParams();
		android.view.ViewGroup.LayoutParams lp11 = titleTwo.getLayoutParams();
		lp1.height = cellHeight;
		lp2.height = cellHeight;

		lp4.height = cellHeight;
		lp5.height = cellHeight;
		lp6.height = cellHeight;
		lp7.width = cellWidth * 5;
		lp7.height = cellHeight;
		lp8.width = cellWidth * 5;
		lp8.height = cellHeight;
		lp10.height = cellHeight;
		lp11.height = cellHeight;
		// setTextSize(float) takes scaled-pixel units, so the pixel-derived value is scaled again
		// by the display's font scale.
		lightCheck.setTextSize(cellHeight / 4);
		nextCheck.setTextSize(cellHeight / 4);
		wayFirst.setTextSize(cellHeight / 4);
		waySecond.setTextSize(cellHeight / 4);
		wayThird.setTextSize(cellHeight / 4);
		save.setTextSize(cellHeight / 4);
		reco.setTextSize(cellHeight / 4);
		titleOne.setTextSize(cellHeight / 4);
		titleTwo.setTextSize(cellHeight / 4);
		lightCheck.setLayoutParams(lp1);
		nextCheck.setLayoutParams(lp2);
		way.setLayoutParams(lp3);
		wayFirst.setLayoutParams(lp4);
		waySecond.setLayoutParams(lp5);
		wayThird.setLayoutParams(lp6);
		save.setLayoutParams(lp7);
		reco.setLayoutParams(lp8);
		titleOne.setLayoutParams(lp10);
		titleTwo.setLayoutParams(lp11);
	}
}
