/*
 * Binds the item_region layout to typed fields: the root plus five required children, resolved
 * once so callers avoid repeated lookups. Callers either inflate the layout through inflate, which
 * hands the new view to bind, or call bind on a view already inflated. bind checks every child
 * before constructing, so any returned instance has all fields set, and none of them change
 * afterwards.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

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
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final OneTextView number;

  @NonNull
  public final View separator;

  @NonNull
  public final OneTextView title;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView markerBackground, @NonNull OneTextView number, @NonNull View separator,
      @NonNull OneTextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.markerBackground = markerBackground;
    this.number = number;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters; attachment is left
    // to the addView below.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the child that
    // failed; with markerBackground and title both absent, only markerBackground is reported.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.number;
      OneTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ItemRegionBinding((ConstraintLayout) rootView, arrowRight, markerBackground,
          number, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
