/*
 * Shows one ShuDuView board for a puzzle picked by the "one" and "two" intent extras, and keeps
 * its progress in the "num" preferences file under keys suffixed with puzzleId. save() writes the
 * view's cursor, counter, a 9x9x9 memory grid and its postSave() slots in one commit. num() and
 * sendSave1/2/3 read those values back. Settings from the "data" file decide whether the screen
 * stays on and whether quitting saves first. Back and the menu's return item both open a
 * confirmation dialog whose buttons run this class's listener.
 */
package com.ixrazo.kssdnufdxw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrazo.kssdnufdxw.game.view.ShuDuView;

public class MainActivity extends Activity {
	ShuDuView shudu;
	
	private int puzzleId;
	/**
	 * Shared by all three buttons of Dialog(). The neutral button clears the "have" flag before
	 * rePlay(2), so a later restore no longer finds the old save.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				save();
				finish();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				now();
				shudu.rePlay(2);
				break;
			}
		}
	};
	private float cellWidth, cellHeight;
	private float[] cellSizes;
	Intent in;
	private int one;
	public int two;
	SharedPreferences preferences1,  preferences2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		RelativeLayout rl1 = new RelativeLayout(this);
		preferences1 =  getSharedPreferences("num",MODE_PRIVATE);
		preferences2 =  getSharedPreferences("data", MODE_PRIVATE);
	
		in = getIntent();
		// The default is the field's current value, which is 0 on a new instance.
		one = in.getIntExtra("one", one);
		two = in.getIntExtra("two", two);
		// With one=3 and two=7 this gives 207. Ids stay distinct only while two is below 100:
		// one=1, two=107 also gives 207.
		puzzleId = (one - 1) * 100 + two;
		shudu = new ShuDuView(this, puzzleId,this);
		shudu.setId(1);
		
		 
		// The flag is 1 only after save() and goes back to 0 in now(), so a board is restored only
		// if it was saved and not replayed since.
		if (preferences1.getInt("have" + puzzleId, 0) == 1)
			shudu.setSave();
		Drawable btnDrawable = this.getBaseContext().getResources().getDrawable(R.drawable.y);
		rl1.setBackgroundDrawable(btnDrawable);
		rl1.setId(3);
		rl1.addView(shudu);
		setContentView(rl1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This reads "light" with a default of 0. The keep-screen-on flag is added here, or cleared
		// when the setting is off.
		if((preferences2.getInt("light", 0) == 1))
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		else
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs when the activity returns to the foreground, for example after SettingActivity. The
		// view re-reads its state and invalidate() forces a redraw.
		shudu.way();
		shudu.invalidate();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public int way() {
		// Defaults to 1, the first of the values 1 to 3 that SettingActivity stores.
		return preferences2.getInt("way", 1);
	}
	public void now() {
		// Only the flag is cleared. The other saved keys stay until the next save() overwrites
		// them.
		SharedPreferences.Editor edit =preferences1.edit();
		edit.putInt("have" + puzzleId, 0);
		edit.commit();
	}
	public void save() {
		SharedPreferences.Editor edit =preferences1.edit();
		int[] save = shudu.postSave();
		int num = shudu.num, sx = shudu.sx, sy = shudu.sy;
		int i, j, k;
		edit.putInt("sx" + puzzleId, sx);
		edit.putInt("sy" + puzzleId, sy);
		edit.putInt("num" + puzzleId, num);
		// Writes 729 values. i, j and k are single digits, so every key ends in exactly three
		// digits and stays distinct for every puzzleId.
		for(i=0;i<9;i++)
			for(j=0;j<9;j++)
				for(k=0;k<9;k++) {
					int me = shudu.game.getMemory(i, j, k);
					edit.putInt("me" + puzzleId + i + j + k, me);
				}
		for (j = 0; j < save.length; j++)
			edit.putInt("best" + puzzleId  + j, save[j]);
		// The flag is put last, in the same commit as the data it marks as present.
		edit.putInt("have" + puzzleId, 1);
		edit.commit();
	}

	
	public int num() {
		// Returns 0 if this puzzle was never saved.
		return preferences1.getInt("num" + puzzleId, 0);
	}
	
	public  int[] sendSave1() {
		// The array length follows the view's current postSave() length. Slots that were never
		// stored read as 0.
		int[] save = new int[shudu.postSave().length] ;
		for (int j = 0; j <  shudu.postSave().length; j++) {
			save[j] =  preferences1.getInt("best" + puzzleId + j, 0);
		}
		return save ;
	}
	
	public int[][][] sendSave2() {
		int[][][] memory = new int[9][9][9];
		int i, j, k;
		for(i=0;i<9;i++)
			for(j=0;j<9;j++)
				for(k=0;k<9;k++) 
					memory[i][j][k] = preferences1.getInt("me" + puzzleId + i + j
							+ k, -1);
		return memory ;
	}
	
	public int[] sendSave3() {
		// Missing keys fall back to the view's current cursor.
		return new int[]  {
				preferences1.getInt("sx" + puzzleId, shudu.sx),
				preferences1.getInt("sy" + puzzleId, shudu.sy) };
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.FIRST + 1, 1, "返回").setIcon(
				android.R.drawable.ic_menu_revert);
		menu.add(Menu.NONE, Menu.FIRST + 2, 2, "保存").setIcon(
				android.R.drawable.ic_menu_save);
		menu.add(Menu.NONE, Menu.FIRST + 3, 3, "退出").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(Menu.NONE, Menu.FIRST + 4, 4, "从储存点开始").setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(Menu.NONE, Menu.FIRST + 5, 5, "设置").setIcon(
				android.R.drawable.ic_menu_preferences);
		// Installs the layout factory that restyles the icon menu items as they are inflated.
		setMenuBackground();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST + 1:
			Dialog();
			break;
		case Menu.FIRST + 2:
			save();
			break;
		case Menu.FIRST + 3:
			// Re-reads "data" here, so a "next" value changed in SettingActivity is seen.
			preferences2 =  getSharedPreferences("data", MODE_PRIVATE);
			if(preferences2.getInt("next", 0) == 1)
			save();
			this.getApplicationContext().sendBroadcast(new Intent("finish")); 								
    		finish();
			break;
		case Menu.FIRST + 4:
			if (preferences1.getInt("have" + puzzleId, 0) == 1)
				shudu.setSave();
			break;
		case Menu.FIRST + 5:
			Intent in=new Intent();
			in.setClass(MainActivity.this,SettingActivity.class );
			 startActivity(in);
			break;
		}
		// Returns false for every item.
		return false;
	}

	public int getNum(int key) {
		// Reads the same "best"+key entry that putNum writes. The result is 0 when the entry is
		// absent.
		return preferences1
				.getInt("best" + key, 0); // 获取已有的纪录
	}
	
	/**
	 * This keeps the larger of the stored and the new value: stored 30 with num 25 leaves 30.
	 * "best"+key shares its prefix with the keys save() writes, so key must not equal a puzzleId
	 * followed by a slot index.
	 */
	public int putNum(int key, int num) {
		SharedPreferences.Editor edit =preferences1.edit();
		int last = preferences1
				.getInt("best" + key, 0); // 获取已有的纪录
		if (num > last) {
			edit.remove("best" + key);
			edit.putInt("best" + key, num);
			edit.commit();
		} else {
			edit.remove("best" + key);
			edit.putInt("best" + key, last);
			edit.commit();
		}
		return preferences1.getInt("best" + key, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the confirmation dialog instead of leaving directly. Every key returns false,
		// and super is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕获返回键按下的事件
			Dialog();
		}
		return false;
	}

	/** 设置菜单项的背景选择器 */
	protected void setMenuBackground() {
		getLayoutInflater().setFactory(new LayoutInflater.Factory() {
			public View onCreateView(String name, Context context,
					AttributeSet attrs) {
				// Only the internal icon menu item class is matched. Returning null leaves every
				// other view to default inflation.
				if (name
						.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
					try {
						final View view = getLayoutInflater().createView(name, null,
								attrs);
						// The background is posted to run after the view is created and returned.
						new Handler().post(new Runnable() {
							public void run() {
								view.setBackgroundResource(R.drawable.x); 
							}
						});
						return view;
					} catch (InflateException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		});

	}

	public void Dialog() {
		AlertDialog isExit = new AlertDialog.Builder(this).create(); // 创建对话框
		isExit.setTitle(" 提示"); // 设置对话框标题
		isExit.setMessage("确定要返回吗 ? 游戏进度将保存"); // 设置显示内容
		// setButton, setButton3 and setButton2 fill the positive, neutral and negative slots that
		// the listener switches on.
		isExit.setButton("确定", listener); // 设置按钮
		isExit.setButton3("重玩", listener); // 设置按钮
		isExit.setButton2("取消", listener); // 设置按钮
		isExit.show(); // 显示对话框
	}

}
