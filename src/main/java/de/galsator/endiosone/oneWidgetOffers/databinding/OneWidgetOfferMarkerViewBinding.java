/*
 * Bundles the offer map marker layout (a cluster count text, a guideline, a background image and a
 * pin icon inside a ConstraintLayout) with typed references to each child. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind finds every child before the private
 * constructor runs, so no instance exists with a missing view.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOfferMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView clusterNumber;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView pinIcon;

  private OneWidgetOfferMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView clusterNumber, @NonNull Guideline guideline,
      @NonNull ImageView markerBackground, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.clusterNumber = clusterNumber;
    this.guideline = guideline;
    this.markerBackground = markerBackground;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOfferMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOfferMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the inflater returns the layout root
    // rather than the parent; the root is then added by hand. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_widget_offer_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOfferMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup fails and breaks out of this
    // block, id still names that view. For example, if only pinIcon is absent, the first three
    // lookups succeed and the error names pinIcon.
    missingId: {
      id = R.id.clusterNumber;
      OneTextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
      if (clusterNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view error.
      return new OneWidgetOfferMarkerViewBinding((ConstraintLayout) rootView, clusterNumber,
          guideline, markerBackground, pinIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
