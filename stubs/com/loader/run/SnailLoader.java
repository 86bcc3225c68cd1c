/*
 * Stand-in for the third-party SnailLoader SDK, which can't be had here. StartActivity calls
 * init(this) and nothing in the app reads from it, so init does nothing.
 */
package com.loader.run;

import android.content.Context;

public class SnailLoader {
    public static void init(Context context) {
    }
}
