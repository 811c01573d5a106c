/*
 * Holds typed references to the views of the info-view layout. Both inflate overloads end in bind,
 * which finds infoNavigation, infoTitle and infoWindowInfo by id under the ConstraintLayout root
 * and passes them to the private constructor, so an instance exists only when all three are
 * present. windowInfoMainLayout is the root itself, the same object getRoot returns.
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

public final class OneWidgetPublicTransportInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoNavigation;

  @NonNull
  public final OneTextView infoTitle;

  @NonNull
  public final ImageView infoWindowInfo;

  @NonNull
  public final ConstraintLayout windowInfoMainLayout;

  /**
   * Private, so only bind creates instances, and every field is filled before the object is
   * visible.
   */
  private OneWidgetPublicTransportInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoNavigation, @NonNull OneTextView infoTitle,
      @NonNull ImageView infoWindowInfo, @NonNull ConstraintLayout windowInfoMainLayout) {
    this.rootView = rootView;
    this.infoNavigation = infoNavigation;
    this.infoTitle = infoTitle;
    this.infoWindowInfo = infoWindowInfo;
    this.windowInfoMainLayout = windowInfoMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.one_widget_public_transport_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the id that failed: with infoNavigation
    // found but infoTitle missing, the exception names infoTitle and infoWindowInfo is never
    // checked.
    missingId: {
      id = R.id.infoNavigation;
      ImageView infoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (infoNavigation == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      OneTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoWindowInfo;
      ImageView infoWindowInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowInfo == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and a root that isn't a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout windowInfoMainLayout = (ConstraintLayout) rootView;

      return new OneWidgetPublicTransportInfoViewBinding((ConstraintLayout) rootView, infoNavigation,
          infoTitle, infoWindowInfo, windowInfoMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
