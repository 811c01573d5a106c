/*
 * Supplies one row's views as final fields ready to be filled in: a type image and the title,
 * subtitle, time and delay texts. The single-argument inflate gives a detached row, and the
 * three-argument form lets a parent shape the row's layout parameters. Both finish in bind, which
 * is also the entry point for a row view that is already inflated, and which refuses to build an
 * instance unless all five children are found.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportStopItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView transportTypeImageView;

  @NonNull
  public final OneTextView tvDelay;

  @NonNull
  public final OneTextView tvSubTitle;

  @NonNull
  public final OneTextView tvTime;

  @NonNull
  public final OneTextView tvTitle;

  private OneWidgetPublicTransportStopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView transportTypeImageView, @NonNull OneTextView tvDelay,
      @NonNull OneTextView tvSubTitle, @NonNull OneTextView tvTime,
      @NonNull OneTextView tvTitle) {
    this.rootView = rootView;
    this.transportTypeImageView = transportTypeImageView;
    this.tvDelay = tvDelay;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps root as the row itself.
    // Inflating with attach set to true would return the parent instead and break the cast in
    // bind.
    View root = inflater.inflate(R.layout.one_widget_public_transport_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportStopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.transportTypeImageView;
      ImageView transportTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeImageView == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      OneTextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      OneTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      OneTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      OneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportStopItemBinding((ConstraintLayout) rootView,
          transportTypeImageView, tvDelay, tvSubTitle, tvTime, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup. For example, a row lacking
    // only tvTime reports the tvTime resource name, even though the three earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
