/*
 * Editor action handler for the second name field: it hides the soft keyboard from that field's
 * window whatever action id or key event arrives.
 */
package com.briravik.love.calculator;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The lover's name's editor action closes the keyboard.
 */
public class LoverNameEditorActionListener implements TextView.OnEditorActionListener {

    public final LoveScrollActivity activity;

    public LoverNameEditorActionListener(LoveScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity, not the field, supplies the system service; only the field's window token
        // is needed for the hide call.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Returning true consumes the action, so the default handling for that IME action does not
        // run as well.
        return true;
    }
}
