/*
 * Draws a 9x9 Sudoku board with its score and turns touches into moves on the Game it owns.
 * onTouchEvent picks a cell into sx and sy and, for a non-clue cell, opens the keypad, whose keys
 * call put. put toggles a note or enters or clears a digit, takes 50 points off num for a refused
 * digit and opens the fail or win dialog, and every change ends in invalidate so onDraw repaints
 * from game. MainActivity supplies the hint mode, the saved state and the records, and height must
 * be set by onSizeChanged before drawing or touches mean anything.
 */
package com.ixrazo.kssdnufdxw.game.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrazo.kssdnufdxw.MainActivity;
import com.ixrazo.kssdnufdxw.R;
import com.ixrazo.kssdnufdxw.game.Game;
import com.ixrazo.kssdnufdxw.game.dialog.CompDialog;
import com.ixrazo.kssdnufdxw.game.dialog.OverDialog;

/**
 * The game screen's board. Cells are height pixels square, the board starts at the view's top left
 * corner and the score stands below it. Touching an empty cell opens the keypad.
 */
public class ShuDuView extends View {
	/**
	 * A key's index is the digit put receives, so index 0, the clear key, puts 0 and empties the
	 * cell.
	 */
	private static final int[] KEYS = { R.id.keypad_c, R.id.keypad_1, R.id.keypad_2,
			R.id.keypad_3, R.id.keypad_4, R.id.keypad_5, R.id.keypad_6, R.id.keypad_7,
			R.id.keypad_8, R.id.keypad_9 };
	public Game game;
	public MainActivity m;
	/**
	 * The score is 1000 at start and after a restart, less 50 per refused digit; at zero or below
	 * the fail dialog opens.
	 */
	public int num = 1000;
	/**
	 * The selected column and row, 0 to 8: put writes there and onDraw shades that cell.
	 */
	public int sx, sy;
	public float height;
	/**
	 * way chooses hints in onDraw: 3 shows the candidates of every empty cell, 1 only those of the
	 * selected cell, and any other value none.
	 */
	private int puzzleId, way;
	// The record's key: a negative number never reads like a puzzle id followed by a save slot.
	private int key;
	// true while the keypad marks notes instead of putting digits in.
	private boolean note;

	public ShuDuView(Context context, int puzzleId, MainActivity m) {
		super(context);
		this.m = m;
		this.puzzleId = puzzleId;
		key = -puzzleId;
		game = new Game(this, puzzleId);
		way();
	}

	public int[] postSave() {
		return game.sendSave();
	}

	/**
	 * Restores the board, then the notes, then the selection as a column and row pair from
	 * elements 0 and 1, then the score.
	 */
	public void setSave() {
		game.getSave(m.sendSave1());
		game.setMemory(m.sendSave2());
		int[] s = m.sendSave3();
		sx = s[0];
		sy = s[1];
		num = m.num();
		invalidate();
	}

	public void way() {
		way = m.way();
	}

	/** 1 opens the next level of the same difficulty, 2 starts this one again. */
	public void rePlay(int i) {
		// With m.two 1 the new screen gets two 2 and one puzzleId / 100 + 1; from 18 up none is
		// started, yet this screen closes either way.
		if (i == 1) {
			if (m.two < 18) {
				Intent in = new Intent();
				in.putExtra("one", puzzleId / 100 + 1);
				in.putExtra("two", m.two + 1);
				in.setClass(getContext(), MainActivity.class);
				getContext().startActivity(in);
			}
			m.finish();
		} else if (i == 2) {
			game.getFirstTile(0, 0);
			// setFirst and setFMemory put back the starting board and notes.
			game.setFirst();
			game.setFMemory();
			num = 1000;
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Cells share the view's width: a 1080-pixel view gives 120-pixel cells, a board 1080 high
		// and the score's baseline at 1200.
		height = w / 9f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(color(R.color.shu_back));
		canvas.drawRect(0, 0, 9 * height, 9 * height, paint);
		paint.setColor(color(R.color.shu_is));
		// The shading is drawn before the lines and digits so they stand over it.
		canvas.drawRect(sx * height, sy * height, (sx + 1) * height, (sy + 1) * height, paint);
		for (int i = 0; i <= 9; i++) {
			paint.setColor(color(i % 3 == 0 ? R.color.shu_dark : R.color.shu_line));
			paint.setStrokeWidth(i % 3 == 0 ? 3 : 1);
			canvas.drawLine(0, i * height, 9 * height, i * height, paint);
			canvas.drawLine(i * height, 0, i * height, 9 * height, paint);
		}
		for (int x = 0; x < 9; x++) {
			for (int y = 0; y < 9; y++) {
				// A non-empty string here marks a clue; otherwise a non-zero tile is the player's
				// digit; otherwise the cell is empty and shows notes and hints.
				String clue = game.getTileString(x, y, 1);
				if (clue.length() > 0) {
					text(canvas, paint, clue, R.color.shu_has, x, y, 0);
				} else if (game.getTile(x, y) != 0) {
					text(canvas, paint, game.getTileString(x, y, 0), R.color.shu_ke1, x, y, 0);
				} else {
					// && binds first, so this covers all cells when way is 3 and only the selected
					// one when way is 1.
					boolean hint = way == 3 || way == 1 && x == sx && y == sy;
					// Indexed by digit with slot 0 unused: every digit fits until
					// getUsedTileByCoor names it.
					boolean[] fit = new boolean[10];
					if (hint) {
						java.util.Arrays.fill(fit, true);
						for (int t : game.getUsedTileByCoor(x, y))
							fit[t] = false;
					}
					for (int d = 1; d <= 9; d++) {
						// Note d counts as marked when slot d-1 holds d itself; a marked note is
						// drawn instead of a hint for that digit.
						if (game.getMemory(x, y, d - 1) == d)
							text(canvas, paint, d + "", R.color.shu_ke2, x, y, d);
						else if (hint && fit[d])
							text(canvas, paint, d + "", R.color.shu_hi, x, y, d);
					}
				}
			}
		}
		// The score row sits under the board with its baseline at 10 * height and the number from
		// column 2, so 950 stands in cell (2, 10).
		paint.setTextSize(height / 2);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(color(R.color.shu_sco1));
		canvas.drawText("得分", height / 4, 10 * height, paint);
		paint.setColor(color(R.color.shu_sco2));
		canvas.drawText(num + "", 2 * height, 10 * height, paint);
	}

	/** Draws t in cell (x, y): whole when small is 0, else small in the small-th ninth of it. */
	private void text(Canvas canvas, Paint paint, String t, int colorId, int x, int y, int small) {
		float size = small == 0 ? height : height / 3;
		// small 1 to 9 reads across, then down: 5 gives ninth column 1, row 1, the middle; 9 gives
		// the bottom right.
		float left = x * height + (small == 0 ? 0 : (small - 1) % 3 * size);
		float top = y * height + (small == 0 ? 0 : (small - 1) / 3 * size);
		paint.setColor(color(colorId));
		paint.setTextSize(size * 3 / 4);
		// The centre alignment set in onDraw centres the text on left + size/2; moving the
		// baseline by half of ascent plus descent centres it vertically too.
		canvas.drawText(t, left + size / 2, top + size / 2 - (paint.ascent() + paint.descent()) / 2,
				paint);
	}

	private int color(int id) {
		return getResources().getColor(id);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return super.onTouchEvent(event);
		int x = (int) (event.getX() / height);
		int y = (int) (event.getY() / height);
		// Touches past the board, such as on the score row, are swallowed and keep the selection.
		if (x > 8 || y > 8)
			return true;
		sx = x;
		sy = y;
		// Clue cells are only selected.
		if (game.getFirstTile(x, y) == 0)
			keypad();
		invalidate();
		return true;
	}

	private void keypad() {
		final Dialog dialog = new Dialog(getContext(), R.style.Transparent);
		dialog.setContentView(R.layout.keypad);
		final TextView mode = dialog.findViewById(R.id.key);
		// note lives on the view, so the mode shown here carries over to the next keypad.
		mode.setText(note ? "笔记" : "填数");
		dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				note = !note;
				mode.setText(note ? "笔记" : "填数");
			}
		});
		for (int i = 0; i < KEYS.length; i++) {
			final int t = i;
			dialog.findViewById(KEYS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// In notes mode digit keys keep the keypad open to mark several; the clear key
					// and every fill-mode key close it before put, so a win or fail dialog opens
					// over no keypad.
					if (!note || t == 0)
						dialog.dismiss();
					put(t);
				}
			});
		}
		dialog.show();
	}

	/** Puts digit t (0 clears) into the selected cell, or in notes mode marks or unmarks it. */
	private void put(int t) {
		// In notes mode 0 falls through and clears the cell.
		if (note && t != 0) {
			game.setMemory(sx, sy, t, game.getMemory(sx, sy, t - 1) == t ? 1 : 0);
		} else if (!game.setTileIfValid(sx, sy, t)) {
			// Refused digits are the only cost: 20 of them take 1000 to 0.
			num -= 50;
			if (num <= 0)
				new OverDialog(getContext(), m.getNum(key), this).show();
		} else if (t != 0 && solved()) {
			new CompDialog(getContext(), m.putNum(key, num), this).show();
		}
		invalidate();
	}

	private boolean solved() {
		// Looks only for empty cells; every digit in game has already passed setTileIfValid.
		for (int i : game.sendSave())
			if (i == 0)
				return false;
		return true;
	}
}
