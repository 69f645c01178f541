/*
 * Connects FragmentItenary's annotated fields to views inside its inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns the typed
 * result to the target field; unbind clears the target reference and nulls every field so the
 * fragment holds no stale views.
 */
package com.tech.android.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.android.R;

public class FragmentItenary_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private FragmentItenary target;

  @UiThread
  public FragmentItenary_ViewBinding(FragmentItenary target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // the view is not of the given class; the quoted field name appears in that message.
    target.txtRefno = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailRefNo, "field 'txtRefno'", TextView.class);
    target.txtTravellDate = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailTravelDate, "field 'txtTravellDate'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailDuration, "field 'txtDuration'", TextView.class);
    target.txtTourTime = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailTourTim, "field 'txtTourTime'", TextView.class);
    target.txtPickUp = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailPickUp, "field 'txtPickUp'", TextView.class);
    target.linearLayoutInclusion = Utils.findRequiredViewAsType(source, R.id.linLayInclusion, "field 'linearLayoutInclusion'", LinearLayout.class);
    target.txtRefNoLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailRefNoLabel, "field 'txtRefNoLabel'", TextView.class);
    target.txtTravelDateLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailTravelDateLabel, "field 'txtTravelDateLabel'", TextView.class);
    target.txtTravelDurationLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailDurationLabel, "field 'txtTravelDurationLabel'", TextView.class);
    target.txtTravelTourTimeLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailTravelTourTimeLabel, "field 'txtTravelTourTimeLabel'", TextView.class);
    target.txtTravelPickUpLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailPickUpLabel, "field 'txtTravelPickUpLabel'", TextView.class);
    target.txtTravelInclusionLabel = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDetailInclusionLabel, "field 'txtTravelInclusionLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItenary target = this.target;
    // A second unbind fails fast here rather than silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other.
    target.txtRefno = null;
    target.txtTravellDate = null;
    target.txtDuration = null;
    target.txtTourTime = null;
    target.txtPickUp = null;
    target.linearLayoutInclusion = null;
    target.txtRefNoLabel = null;
    target.txtTravelDateLabel = null;
    target.txtTravelDurationLabel = null;
    target.txtTravelTourTimeLabel = null;
    target.txtTravelPickUpLabel = null;
    target.txtTravelInclusionLabel = null;
  }
}
