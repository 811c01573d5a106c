/*
 * Binds a favourite list item whose ConstraintLayout root holds two text views, for departure and
 * arrival, and an image used as a favourite toggle. inflate builds the tree from the layout
 * resource and calls bind. bind resolves the three children in a fixed order and throws with the
 * first missing one's resource name.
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

public final class OneWidgetPublicTransportFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView arrivalTextView;

  @NonNull
  public final OneTextView departureTextView;

  /**
   * This is typed as a plain ImageView, so the view under this ID must be an ImageView or a
   * subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView favoriteButton;

  private OneWidgetPublicTransportFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView arrivalTextView, @NonNull OneTextView departureTextView,
      @NonNull ImageView favoriteButton) {
    this.rootView = rootView;
    this.arrivalTextView = arrivalTextView;
    this.departureTextView = departureTextView;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFavoriteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFavoriteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the add in the check below, so the view is never
    // added to a parent twice.
    View root = inflater.inflate(R.layout.one_widget_public_transport_favorite_item, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFavoriteItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // If arrivalTextView is present but departureTextView is not, break leaves with id set to
    // R.id.departureTextView, and favoriteButton is not looked up.
    missingId: {
      id = R.id.arrivalTextView;
      OneTextView arrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      OneTextView departureTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new OneWidgetPublicTransportFavoriteItemBinding((ConstraintLayout) rootView,
          arrivalTextView, departureTextView, favoriteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
