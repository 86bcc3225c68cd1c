/*
 * Opens each screen around the board under Robolectric, clicks its buttons and checks three
 * things: which screen each click starts, read through getNextStartedActivity; what the screen
 * writes to the "data" preferences; and whether it closes. Preferences are seeded directly before
 * a screen opens, so it starts from known settings.
 */
package com.ixrazo.kssdnufdxw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens around the board: main menu, level pages, settings, about and intro. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);

    private static <T extends Activity> T open(Class<T> screen, Intent in) {
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    @Test
    public void launchSizesTheButtonsAndOpensTheIntroOnTheFirstLaunchOnly() {
        StartActivity start = open(StartActivity.class, null);
        Display display = start.getWindowManager().getDefaultDisplay();
        // Menu buttons take their size from the display: three fifths of its width wide and a
        // tenth of its height high.
        assertEquals(display.getWidth() * 3 / 5, start.start11.getLayoutParams().width);
        assertEquals(display.getHeight() / 10, start.start13.getLayoutParams().height);
        // The first launch starts the intro; a second launch in the same test starts nothing, so
        // the first one leaves a stored mark that stops it.
        assertEquals(InActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(open(StartActivity.class, null)).getNextStartedActivity());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        StartActivity start = open(StartActivity.class, null);
        // Takes the intro's intent off the queue, so each click below is matched with its own
        // intent.
        shadowOf(start).getNextStartedActivity();
        Button[] buttons = {start.start11, start.start12, start.start13, start.start2, start.start3, start.in};
        Class<?>[] screens = {FirstActivity.class, FirstActivity.class, FirstActivity.class,
                SettingActivity.class, AboutActivity.class, InActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent in = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), in.getComponent().getClassName());
            // The first three buttons open difficulties 1 to 3, whose first page runs from n-1 to
            // n-9.
            if (i < 3) {
                FirstActivity page = open(FirstActivity.class, in);
                assertEquals((i + 1) + "-1", page.p1.getText().toString());
                assertEquals((i + 1) + "-9", page.p9.getText().toString());
            }
        }
    }

    @Test
    public void levelPagesTurnCloseAndStartTheChosenLevel() {
        // "three" 0 stands for the first page of difficulty 1.
        FirstActivity first = open(FirstActivity.class, new Intent().putExtra("one", 1).putExtra("three", 0));
        // n1 turns the page, and the next page runs from 1-10 to 1-18.
        first.n1.performClick();
        FirstActivity second = open(FirstActivity.class, shadowOf(first).getNextStartedActivity());
        assertEquals("1-10", second.p1.getText().toString());
        assertEquals("1-18", second.p9.getText().toString());
        // On that last page n1 only shows a toast.
        second.n1.performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // The fifth button on the second page starts level 14, that is 9 + 5.
        second.p5.performClick();
        Intent game = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("one", 0));
        assertEquals(14, game.getIntExtra("two", 0));
        second.b1.performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void settingsShowAndStoreTheirKeys() {
        // The screen marks no when way is 2.
        data.edit().putInt("way", 2).putInt("light", 0).putInt("next", 0).commit();
        SettingActivity settings = open(SettingActivity.class, null);
        CompoundButton light = settings.findViewById(R.id.cl), next = settings.findViewById(R.id.cg),
                fa = settings.findViewById(R.id.fa), no = settings.findViewById(R.id.no), al = settings.findViewById(R.id.al);
        assertTrue(no.isChecked());
        assertFalse(light.isChecked() || next.isChecked() || fa.isChecked() || al.isChecked());
        // al stores way 3, and light and next each store 1; a second light click stores 0 again.
        al.performClick();
        light.performClick();
        next.performClick();
        assertEquals(3, data.getInt("way", 0));
        assertEquals(1, data.getInt("light", 0));
        assertEquals(1, data.getInt("next", 0));
        light.performClick();
        assertEquals(0, data.getInt("light", 1));
        // reco resets to way 1, shown as fa, with light and next on.
        settings.findViewById(R.id.reco).performClick();
        assertEquals(1, data.getInt("way", 0));
        assertEquals(1, data.getInt("light", 0));
        assertTrue(fa.isChecked() && light.isChecked() && next.isChecked());
        // save closes the screen.
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutAndIntroShowTheirTextsAndClose() {
        AboutActivity about = open(AboutActivity.class, null);
        // Each screen shows its title and closes from its button.
        assertEquals("关于", ((TextView) about.findViewById(R.id.ta1)).getText().toString());
        about.findViewById(R.id.b1).performClick();
        assertTrue(about.isFinishing());
        InActivity intro = open(InActivity.class, null);
        assertEquals("游戏说明", ((TextView) intro.findViewById(R.id.k2)).getText().toString());
        intro.findViewById(R.id.que).performClick();
        assertTrue(intro.isFinishing());
    }
}
