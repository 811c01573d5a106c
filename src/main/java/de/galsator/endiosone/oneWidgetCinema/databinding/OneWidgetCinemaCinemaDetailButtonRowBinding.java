/*
 * Binds a row of five image buttons inside a ConstraintLayout: favorite, navigation, phone, share
 * and website. bind is used both on its own and from the cinema detail fragment's binding, which
 * finds this row as an included view and hands it in here, so the root passed in is the row
 * itself. Lookups run in a fixed order, and the first missing button aborts the whole binding with
 * a NullPointerException.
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

import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaCinemaDetailButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, exposed as a public field while rootView is private and
   * only reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final ImageView phoneButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView websiteButton;

  private OneWidgetCinemaCinemaDetailButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView favoriteButton,
      @NonNull ImageView navigationButton, @NonNull ImageView phoneButton,
      @NonNull ImageView shareButton, @NonNull ImageView websiteButton) {
    this.rootView = rootView;
    this.container = container;
    this.favoriteButton = favoriteButton;
    this.navigationButton = navigationButton;
    this.phoneButton = phoneButton;
    this.shareButton = shareButton;
    this.websiteButton = websiteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailButtonRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent adds the row afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_cinema_cinema_detail_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailButtonRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that isn't a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Buttons are checked in the order favorite, navigation, phone, share, website. With both
      // phone and share absent, only phoneButton is reported, since the first failure breaks out.
      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.navigationButton;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      ImageView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.websiteButton;
      ImageView websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // rootView is cast a second time, so both the rootView and container arguments refer to the
      // same layout.
      return new OneWidgetCinemaCinemaDetailButtonRowBinding((ConstraintLayout) rootView, container,
          favoriteButton, navigationButton, phoneButton, shareButton, websiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
