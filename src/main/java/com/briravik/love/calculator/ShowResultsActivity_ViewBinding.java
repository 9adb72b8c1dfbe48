/*
 * Connects ShowResultsActivity's view fields to the views in its layout by id, and attaches a
 * click handler to the rate view that opens this app's store listing. The constructor needs the
 * activity's layout to be inflated already, because each lookup fails when an id is missing or its
 * view has the wrong type. unbind undoes the work by clearing the fields and the rate view's
 * listener, and it throws if it is called a second time.
 */
package com.briravik.love.calculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fanrunqi.waveprogress.WaveProgressView;

public class ShowResultsActivity_ViewBinding implements Unbinder {
  public ShowResultsActivity target;

  public View rateAppView;

  public ShowResultsActivity_ViewBinding(final ShowResultsActivity target, View source) {
    this.target = target;

    View view;
    // Only checks that the view is present in the layout
    Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.nameHeading = Utils.findRequiredViewAsType(source, R.id.nameHeading, "field 'nameHeading'", TextView.class);
    target.waveProgress = Utils.findRequiredViewAsType(source, R.id.resultProgress, "field 'waveProgress'", WaveProgressView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'messageView'", TextView.class);
    target.loveHolder = Utils.findRequiredViewAsType(source, R.id.loveHolder, "field 'loveHolder'", RelativeLayout.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
    target.buttonsHolder = Utils.findRequiredViewAsType(source, R.id.btnHolder, "field 'buttonsHolder'", ConstraintLayout.class);
    // The rate view is held here rather than on the activity, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rateApp, "method 'onRate'");
    rateAppView = view;
    // A debouncing listener collapses rapid repeated clicks into a single store launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the store page, falling back to the web page when no store app is installed
        // The market scheme is handled by an installed store app.
        Uri uri = Uri.parse("market://details?id=" + target.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
          target.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // Falls back to the web listing for the same package name when no app handles the market
          // link.
          target.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                  .append(target.getPackageName()).toString())));
        }
      }
    });
  }

  @Override
  public void unbind() {
    ShowResultsActivity target = this.target;
    // target is cleared below, so a repeated unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameHeading = null;
    target.waveProgress = null;
    target.progressLayout = null;
    target.messageView = null;
    target.loveHolder = null;
    target.dismiss = null;
    target.buttonsHolder = null;

    // Detaching the listener drops the anonymous handler, which holds a reference to the activity.
    rateAppView.setOnClickListener(null);
    rateAppView = null;
  }
}
