/*
 * Editor action handler on the first name field: any action moves focus to the activity's
 * loverNameView.
 */
package com.briravik.love.calculator;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The first name's editor action moves on to the lover's name field.
 */
public class MyNameEditorActionListener implements TextView.OnEditorActionListener {

    public final LoveScrollActivity activity;

    public MyNameEditorActionListener(LoveScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.loverNameView.requestFocus();
        // True consumes the action, so the default next-field handling does not also run.
        return true;
    }
}
