/*
 * Shows the loss dialog for a ShuDuView. It inflates the over layout, sizes its rows and text from
 * the view's height and shows the best score passed in. Its two buttons call rePlay with 1 or 2
 * and then close the dialog. Unlike the win dialog it has no score or rating, and its buttons make
 * no further call on the view.
 */
package com.ixrazo.kssdnufdxw.game.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixrazo.kssdnufdxw.R;
import com.ixrazo.kssdnufdxw.game.view.ShuDuView;

/**
 * <p>Description: 失败 </p>
 */
public class OverDialog extends Dialog {
    public ShuDuView shudu;
    private Button firstButton, secondButton;
    private TextView titleView, bestView, bestLabel;
    private int bestScore;
    private TableLayout table;

    public OverDialog(Context context, int b, ShuDuView shudu) {
        super(context);
        this.shudu = shudu;
        bestScore = b;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.over);
        // Taps outside the window do not close it.
        setCanceledOnTouchOutside(false);
        firstButton = findViewById(R.id.b);
        secondButton = findViewById(R.id.r);
        bestView = findViewById(R.id.best);
        bestLabel = findViewById(R.id.best1);
        titleView = findViewById(R.id.t);
        table = findViewById(R.id.t1);
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shudu.rePlay(1);
                dismiss();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shudu.rePlay(2);
                dismiss();
            }
        });
        // Both read the views found above, so they must follow the findViewById calls.
        setWh();
        setText();
    }

    /**
     * Uses the same bh rule as the win dialog. For height 40, bh is 50, every row is 50 and the
     * table is 4*50+110 = 310. Button and best text are 5*50/18 = 13 and title text is 4*50/9 =
     * 22, by integer division.
     */
    public void setWh() {
        ViewGroup.LayoutParams lp4 = firstButton.getLayoutParams();
        ViewGroup.LayoutParams lp5 = secondButton.getLayoutParams();
        ViewGroup.LayoutParams lp6 = bestView.getLayoutParams();
        ViewGroup.LayoutParams lp7 = bestLabel.getLayoutParams();
        ViewGroup.LayoutParams lp1 = titleView.getLayoutParams();
        ViewGroup.LayoutParams lp3 = table.getLayoutParams();
        int bh = (int) (5.0F * shudu.height / 4.0F);
        lp4.height = bh;
        lp5.height = bh;
        lp6.height = bh;
        lp7.height = bh;
        lp1.height = bh;
        lp3.height = 4 * bh + 110;
        firstButton.setTextSize(5 * bh / 18);
        secondButton.setTextSize(5 * bh / 18);
        bestView.setTextSize(5 * bh / 18);
        bestLabel.setTextSize(5 * bh / 18);
        titleView.setTextSize(4 * bh / 9);
        firstButton.setLayoutParams(lp4);
        secondButton.setLayoutParams(lp5);
        bestView.setLayoutParams(lp6);
        bestLabel.setLayoutParams(lp7);
        titleView.setLayoutParams(lp1);
        table.setLayoutParams(lp3);
    }

    /**
     * Only the best score is shown, and only while num is not negative; otherwise the layout text
     * stays.
     */
    public void setText() {
        if (shudu.num >= 0) {
            bestView.setText(bestScore + "");
        }
    }
}
