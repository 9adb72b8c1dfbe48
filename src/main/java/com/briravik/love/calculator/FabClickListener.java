/*
 * A shared click handler whose onClick does nothing, so clicks on its view have no effect.
 */
package com.briravik.love.calculator;

import android.view.View;

/**
 * The click listener of the fab, which LoveScrollActivity hides right after setting it.
 */
public class FabClickListener implements View.OnClickListener {

    public static final FabClickListener INSTANCE = new FabClickListener();

    @Override
    public void onClick(View view) {
    }
}
