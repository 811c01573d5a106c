/*
 * Binds one cinema entry of a list: a ConstraintLayout with a pin icon, title, distance text and
 * an arrow icon. Instances come from inflate, which always passes through bind, or from bind on an
 * existing row view. bind resolves the four children in a fixed order and returns the binding only
 * if all are present. Otherwise it throws a NullPointerException with the missing id's resource
 * name.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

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
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaCinemaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final OneTextView distanceView;

  @NonNull
  public final ImageView pinIconView;

  @NonNull
  public final OneTextView titleView;

  private OneWidgetCinemaCinemaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull OneTextView distanceView,
      @NonNull ImageView pinIconView, @NonNull OneTextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.distanceView = distanceView;
    this.pinIconView = pinIconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaCinemaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaCinemaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so inflation never attaches the row itself.
    // Attaching is left to the addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.one_widget_cinema_cinema_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaCinemaItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checks run arrow, distance, pin, then title. If only titleView is missing, the first three
      // succeed and id is R.id.titleView at the break.
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.distanceView;
      OneTextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.pinIconView;
      ImageView pinIconView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new OneWidgetCinemaCinemaItemBinding((ConstraintLayout) rootView, arrowView,
          distanceView, pinIconView, titleView);
    }
    // The id left by the failed step becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
