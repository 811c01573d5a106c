/*
 * Binds the view_css_meter_info_centered layout, rooted in a ScrollView, to typed fields. Both
 * inflate overloads route through bind. bind takes the root by cast, then looks up six children in
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so a returned binding never holds a
 * null view.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterInfoCenteredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView object as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final ScrollView scrollViewParent;

  @NonNull
  public final OneButton viewCssMeterInfoCenteredButton;

  @NonNull
  public final OneButton viewCssMeterInfoCenteredButtonExit;

  @NonNull
  public final OneTextView viewCssMeterInfoCenteredDescription;

  @NonNull
  public final ImageView viewCssMeterInfoCenteredImage;

  @NonNull
  public final ProgressBar viewCssMeterInfoCenteredProgressBar;

  @NonNull
  public final OneTextView viewCssMeterInfoCenteredTitle;

  /**
   * Private, so only bind can create instances, after every lookup has succeeded.
   */
  private ViewCssMeterInfoCenteredBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollViewParent, @NonNull OneButton viewCssMeterInfoCenteredButton,
      @NonNull OneButton viewCssMeterInfoCenteredButtonExit,
      @NonNull OneTextView viewCssMeterInfoCenteredDescription,
      @NonNull ImageView viewCssMeterInfoCenteredImage,
      @NonNull ProgressBar viewCssMeterInfoCenteredProgressBar,
      @NonNull OneTextView viewCssMeterInfoCenteredTitle) {
    this.rootView = rootView;
    this.scrollViewParent = scrollViewParent;
    this.viewCssMeterInfoCenteredButton = viewCssMeterInfoCenteredButton;
    this.viewCssMeterInfoCenteredButtonExit = viewCssMeterInfoCenteredButtonExit;
    this.viewCssMeterInfoCenteredDescription = viewCssMeterInfoCenteredDescription;
    this.viewCssMeterInfoCenteredImage = viewCssMeterInfoCenteredImage;
    this.viewCssMeterInfoCenteredProgressBar = viewCssMeterInfoCenteredProgressBar;
    this.viewCssMeterInfoCenteredTitle = viewCssMeterInfoCenteredTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterInfoCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params from the XML are not applied until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterInfoCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the new root rather than parent. The
    // root is attached by hand below when requested.
    View root = inflater.inflate(R.layout.view_css_meter_info_centered, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterInfoCenteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is set before each search, so a break leaves it pointing at the failing entry. If the
    // image and title are both missing, the image comes first in this order and is the one
    // reported.
    missingId: {
      // The root itself carries this field, so it is cast rather than searched for. A
      // non-ScrollView root throws ClassCastException here, before any child lookup.
      ScrollView scrollViewParent = (ScrollView) rootView;

      id = R.id.view_css_meter_info_centered_button;
      // A view found under this id with a class other than OneButton fails the implicit cast with
      // a ClassCastException, not with the missing-view error.
      OneButton viewCssMeterInfoCenteredButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredButton == null) {
        break missingId;
      }

      id = R.id.view_css_meter_info_centered_button_exit;
      OneButton viewCssMeterInfoCenteredButtonExit = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredButtonExit == null) {
        break missingId;
      }

      id = R.id.view_css_meter_info_centered_description;
      OneTextView viewCssMeterInfoCenteredDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredDescription == null) {
        break missingId;
      }

      id = R.id.view_css_meter_info_centered_image;
      ImageView viewCssMeterInfoCenteredImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredImage == null) {
        break missingId;
      }

      id = R.id.view_css_meter_info_centered_progress_bar;
      ProgressBar viewCssMeterInfoCenteredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredProgressBar == null) {
        break missingId;
      }

      id = R.id.view_css_meter_info_centered_title;
      OneTextView viewCssMeterInfoCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterInfoCenteredTitle == null) {
        break missingId;
      }

      // rootView is cast a second time to the same ScrollView, so getRoot and scrollViewParent
      // return one object.
      return new ViewCssMeterInfoCenteredBinding((ScrollView) rootView, scrollViewParent,
          viewCssMeterInfoCenteredButton, viewCssMeterInfoCenteredButtonExit,
          viewCssMeterInfoCenteredDescription, viewCssMeterInfoCenteredImage,
          viewCssMeterInfoCenteredProgressBar, viewCssMeterInfoCenteredTitle);
    }
    // Resolves the numeric id to its package:id/entry name for the message. An id that cannot be
    // resolved raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
