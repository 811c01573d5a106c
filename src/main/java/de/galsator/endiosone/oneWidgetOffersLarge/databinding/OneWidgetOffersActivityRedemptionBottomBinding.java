/*
 * Binds the countdown block that the redemption screens embed: a LinearLayout root with three
 * OneTextView rows for top, main and bottom text. Unlike the other holders, this one exposes its
 * root as countdownLayout, so countdownLayout and getRoot() hand back the same object. bind checks
 * the children in the order bottom, main, top. The other redemption bindings call bind on their
 * included view, which makes this layout's checks part of theirs.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityRedemptionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView countdownBottomTextView;

  /**
   * Never a separate child: bind fills it with rootView, so changing its visibility or children
   * changes the whole bound block.
   */
  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final OneTextView countdownTextView;

  @NonNull
  public final OneTextView countdownTopTextView;

  private OneWidgetOffersActivityRedemptionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView countdownBottomTextView, @NonNull LinearLayout countdownLayout,
      @NonNull OneTextView countdownTextView, @NonNull OneTextView countdownTopTextView) {
    this.rootView = rootView;
    this.countdownBottomTextView = countdownBottomTextView;
    this.countdownLayout = countdownLayout;
    this.countdownTextView = countdownTextView;
    this.countdownTopTextView = countdownTopTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_redemption_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdownBottomTextView;
      OneTextView countdownBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownBottomTextView == null) {
        break missingId;
      }

      // The root view itself is the countdown layout
      LinearLayout countdownLayout = (LinearLayout) rootView;

      // Reached only if the root passed the LinearLayout cast above. A root of another type throws
      // ClassCastException there once the bottom text view is found, before these two lookups run.
      id = R.id.countdownTextView;
      OneTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.countdownTopTextView;
      OneTextView countdownTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTopTextView == null) {
        break missingId;
      }

      return new OneWidgetOffersActivityRedemptionBottomBinding((LinearLayout) rootView,
          countdownBottomTextView, countdownLayout, countdownTextView, countdownTopTextView);
    }
    // Example: if countdownTopTextView is missing, the first two lookups succeed and id is left at
    // R.id.countdownTopTextView. That id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
