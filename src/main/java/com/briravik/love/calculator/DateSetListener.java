/*
 * Contract between DatePickerFragment and the host activity, which must implement it.
 */
package com.briravik.love.calculator;

/**
 * Receives the date picked for the view with the given id; monthOfYear is zero-based.
 */
public interface DateSetListener {
    void onDateSet(int viewId, int year, int monthOfYear, int dayOfMonth);
}
