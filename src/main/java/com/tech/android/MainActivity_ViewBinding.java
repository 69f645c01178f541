/*
 * Wires two views of MainActivity to its liveSupport and showContactUs methods, and tears that
 * wiring down in unbind.
 */
package com.tech.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View relayLiveSupportView;
  private View relayContactUsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.relayLiveSupport, "method 'liveSupport'");
    relayLiveSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.relayContactUs, "method 'showContactUs'");
    relayContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    relayLiveSupportView.setOnClickListener(null);
    relayLiveSupportView = null;
    relayContactUsView.setOnClickListener(null);
    relayContactUsView = null;
  }
}
