/*
 * Shows the win dialog for a ShuDuView. It inflates the com layout and sizes its rows from the
 * view's height. It sets a one-to-five star rating and the score text from the view's num, and
 * shows the best score passed in. Both buttons call rePlay with 1 or 2, then now() on the view's
 * m, then close.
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
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixrazo.kssdnufdxw.R;
import com.ixrazo.kssdnufdxw.game.view.ShuDuView;

/**
 * <p>Description: 胜利 </p>
 */
public class CompDialog extends Dialog {
    /**
     * Game view shared with the caller: its height drives sizing, its num is the shown score.
     */
    public ShuDuView shudu;
    private Button firstButton, secondButton;
    private TextView titleView, scoreLabel, scoreView, bestLabel, bestView;
    private int bestScore;
    private RatingBar ratingBar;
    private TableLayout table;

    public CompDialog(Context context, int b, ShuDuView shudu) {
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
        setContentView(R.layout.com);
        // Taps outside the window do not close it.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tw);
        firstButton = findViewById(R.id.b);
        secondButton = findViewById(R.id.r);
        scoreView = findViewById(R.id.y);
        scoreLabel = findViewById(R.id.y1);
        bestView = findViewById(R.id.wbest);
        bestLabel = findViewById(R.id.wbest1);
        ratingBar = findViewById(R.id.ratingBar1);
        table = findViewById(R.id.wt);
        ratingBar.setNumStars(5);
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shudu.rePlay(1);
                shudu.m.now();
                dismiss();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shudu.rePlay(2);
                shudu.m.now();
                dismiss();
            }
        });
        // These use the views found above, so they must run after the findViewById calls.
        setWh();
        setBar();
        setText();
    }

    /**
     * Derives every height and text size from bh, which is 1.25 times the view's height truncated
     * to an int, using integer division throughout. For height 40: bh is 50, the title and rating
     * rows are 62, the other rows 50, and the table 200+125+150 = 475. Title text is 22, label
     * text 13 and button text 11.
     */
    public void setWh() {
        ViewGroup.LayoutParams lp1 = titleView.getLayoutParams();
        ViewGroup.LayoutParams lpb = ratingBar.getLayoutParams();
        ViewGroup.LayoutParams lp2 = scoreLabel.getLayoutParams();
        ViewGroup.LayoutParams lp3 = scoreView.getLayoutParams();
        ViewGroup.LayoutParams lpwbest = bestView.getLayoutParams();
        ViewGroup.LayoutParams lpwbest1 = bestLabel.getLayoutParams();
        ViewGroup.LayoutParams lp4 = secondButton.getLayoutParams();
        ViewGroup.LayoutParams lp5 = firstButton.getLayoutParams();
        ViewGroup.LayoutParams lp6 = table.getLayoutParams();
        int bh = (int) (5.0F * shudu.height / 4.0F);
        lp1.height = 5 * bh / 4;
        lpb.height = 5 * bh / 4;
        lp2.height = bh;
        lp3.height = bh;
        lpwbest.height = bh;
        lpwbest1.height = bh;
        lp4.height = bh;
        lp5.height = bh;
        lp6.height = 4 * bh + 5 * bh / 2 + 150;
        titleView.setTextSize(8 * bh / 18);
        scoreLabel.setTextSize(5 * bh / 18);
        scoreView.setTextSize(5 * bh / 18);
        bestView.setTextSize(5 * bh / 18);
        bestLabel.setTextSize(5 * bh / 18);
        secondButton.setTextSize(4 * bh / 18);
        firstButton.setTextSize(4 * bh / 18);
        // Reassigning the edited params makes each view lay out again with its new height.
        titleView.setLayoutParams(lp1);
        ratingBar.setLayoutParams(lpb);
        scoreLabel.setLayoutParams(lp2);
        scoreView.setLayoutParams(lp3);
        bestView.setLayoutParams(lpwbest);
        bestLabel.setLayoutParams(lpwbest1);
        secondButton.setLayoutParams(lp4);
        firstButton.setLayoutParams(lp5);
        table.setLayoutParams(lp6);
    }

    /**
     * Maps num to stars in 250-point bands: 1000 or more gives 5, and 600 falls in 500..749 and
     * gives 3. A negative num matches no branch and leaves the bar unchanged.
     */
    public void setBar() {
        if (shudu.num >= 1000) {
            ratingBar.setRating(5);
        } else if (shudu.num < 1000 & shudu.num >= 750) {
            ratingBar.setRating(4);
        } else if (shudu.num < 750 & shudu.num >= 500) {
            ratingBar.setRating(3);
        } else if (shudu.num < 500 & shudu.num >= 250) {
            ratingBar.setRating(2);
        } else if (shudu.num < 250 & shudu.num >= 0) {
            ratingBar.setRating(1);
        }
    }

    /**
     * Fills the score and best texts only when num is not negative; otherwise both keep their
     * layout text.
     */
    public void setText() {
        if (shudu.num >= 0) {
            scoreView.setText(shudu.num + "");
            bestView.setText(bestScore + "");
        }
    }
}
