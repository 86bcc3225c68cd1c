/*
 * Shows the start menu: it sizes its buttons and text from the screen size, opens an introduction
 * screen on first launch, and sends each button click to another activity. onCreate reads the
 * display size and derives w and h. It then looks up the views before setLi attaches listeners and
 * setLp applies sizes, so both calls need the views already found. A receiver registered in
 * onCreate and removed in onDestroy closes the activity when a broadcast with the action "finish"
 * arrives.
 */
package com.ixrazo.kssdnufdxw;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.loader.run.SnailLoader;

public class StartActivity extends Activity {

    /**
     * Button width and height in pixels, set in onCreate to three fifths of the screen width and a
     * tenth of its height.
     */
    int w;
    int h;
    public Button start11, start12, start13, start2, start3, in;
    public TextView t2;
    SharedPreferences preferences1;
    /**
     * Raw display size in pixels, read once in onCreate and not read again afterwards.
     */
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SnailLoader.init(this);
        cocospu();
        setContentView(R.layout.activity_start);
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        registerReceiver(this.FinishReceiver, filter);
        WindowManager windowManager = StartActivity.this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // Integer arithmetic: a 1080x1920 display gives w = 648 and h = 192.
        w = width * 3 / 5;
        h = height / 10;
        start11 = findViewById(R.id.start11);
        start12 = findViewById(R.id.start12);
        start13 = findViewById(R.id.start13);
        start2 = findViewById(R.id.start2);
        start3 = findViewById(R.id.start3);
        in = findViewById(R.id.in);
        t2 = findViewById(R.id.t2);
        // Both calls must follow the findViewById lookups above, since they dereference the button
        // and text fields.
        setLi();
        setLp();
        preferences1 = getSharedPreferences("data", Context.MODE_PRIVATE);

        // A missing key reads as 0, so the introduction opens only while no flag is stored. The
        // flag is then written as 1 on every create, and commit writes it synchronously before
        // returning.
        if (preferences1.getInt("first", 0) == 0) {
            Intent in = new Intent();
            in.setClass(StartActivity.this, InActivity.class);
            StartActivity.this.startActivity(in);

        }


        SharedPreferences.Editor editor = preferences1.edit();
        editor.putInt("first", 1);
        editor.commit();


    }

    /**
     * The action check repeats the filter, so any other action reaching this receiver is ignored.
     */
    private BroadcastReceiver FinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("finish".equals(intent.getAction())) {

                StartActivity.this.finish();
            }
        }
    };

    @Override
    protected void onDestroy() {

        // Pairs with the registration in onCreate; without it the receiver would stay bound to a
        // destroyed activity.
        unregisterReceiver(FinishReceiver);

        super.onDestroy();
    }

    /**
     * Each button gets its own startListener instance, but all of them dispatch on the clicked
     * view's id in the same way.
     */
    public void setLi() {
        start11.setOnClickListener(new startListener());
        start12.setOnClickListener(new startListener());
        start13.setOnClickListener(new startListener());
        start2.setOnClickListener(new startListener());
        start3.setOnClickListener(new startListener());
        in.setOnClickListener(new startListener());

    }

    /**
     * Every size derives from h using integer division. For example, with h = 192: button text 53
     * (960/18), the "in" button a 106x106 square (960/9), its text 28 (768/27), and t2 full width
     * and 384 high.
     */
    public void setLp() {
        ViewGroup.LayoutParams lp1, lp2, lp3, lp4, lp5, lp6, lp7;
        lp1 = start11.getLayoutParams();
        lp2 = start12.getLayoutParams();
        lp3 = start13.getLayoutParams();
        lp4 = start2.getLayoutParams();
        lp5 = start3.getLayoutParams();
        lp6 = t2.getLayoutParams();
        lp7 = in.getLayoutParams();
        lp1.width = w;
        lp1.height = h;
        lp2.width = w;
        lp2.height = h;
        lp3.width = w;
        lp3.height = h;
        lp4.width = w;
        lp4.height = h;
        lp5.width = w;
        lp5.height = h;
        lp6.width = width;
        lp6.height = h * 2;
        lp7.height = h * 5 / 9;
        lp7.width = h * 5 / 9;
        start11.setTextSize(h * 5 / 18);
        start12.setTextSize(h * 5 / 18);
        start13.setTextSize(h * 5 / 18);
        start2.setTextSize(h * 5 / 18);
        start3.setTextSize(h * 5 / 18);
        in.setTextSize(h * 4 / 27);
        start11.setLayoutParams(lp1);
        start12.setLayoutParams(lp2);
        start13.setLayoutParams(lp3);
        start2.setLayoutParams(lp4);
        start3.setLayoutParams(lp5);
        t2.setLayoutParams(lp6);
        in.setLayoutParams(lp7);
    }

    /**
     * Compares the clicked view's id with each button's id and starts the matching activity; if
     * two buttons shared an id, every matching branch would run.
     */
    public class startListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The three start buttons all open FirstActivity and differ only in the "one" extra
            // (1, 2 or 3); "three" is always 0 from this menu.
            if (v.getId() == start11.getId()) {
                Intent in = new Intent();

                in.putExtra("one", 1);
                in.putExtra("three", 0);

                in.setClass(StartActivity.this, FirstActivity.class);
                StartActivity.this.startActivity(in);

            }
            if (v.getId() == start12.getId()) {
                Intent in = new Intent();
                in.putExtra("one", 2);
                in.putExtra("three", 0);
                in.setClass(StartActivity.this, FirstActivity.class);
                StartActivity.this.startActivity(in);
            }
            if (v.getId() == start13.getId()) {
                Intent in = new Intent();
                in.putExtra("one", 3);
                in.putExtra("three", 0);
                in.setClass(StartActivity.this, FirstActivity.class);
                StartActivity.this.startActivity(in);
            }
            if (v.getId() == start2.getId()) {
                Intent in = new Intent();

                in.setClass(StartActivity.this, SettingActivity.class);
                StartActivity.this.startActivity(in);

            }
            if (v.getId() == start3.getId()) {
                Intent in = new Intent();

                in.setClass(StartActivity.this, AboutActivity.class);
                StartActivity.this.startActivity(in);

            }
            // Here in is the Button field, because each earlier local Intent named in is scoped to
            // its own if block; inside this block the new local shadows it again.
            if (v.getId() == in.getId()) {
                Intent in = new Intent();

                in.setClass(StartActivity.this, InActivity.class);
                StartActivity.this.startActivity(in);

            }
        }

    }

    public void cocospu() {


    }

}
