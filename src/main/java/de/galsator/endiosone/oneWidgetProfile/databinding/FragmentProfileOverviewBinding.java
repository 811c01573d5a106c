/*
 * Gives typed access to the profile overview layout: three buttons, a title, a description, an
 * image and a loading indicator under a ConstraintLayout root. Callers either inflate the layout,
 * which delegates to bind, or wrap an existing tree with bind directly. bind resolves all seven
 * children by id in a fixed order and throws on the first absent one, so every field of a returned
 * binding is non-null and lies in the same tree as getRoot. These ids carry the
 * activity_profile_main prefix, yet they are resolved here and not in activity_profile_main, whose
 * binding only finds the toolbar.
 */
package de.galsator.endiosone.oneWidgetProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetProfile.R;

public final class FragmentProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton activityProfileMainButton;

  @NonNull
  public final OneButton activityProfileMainButtonDeleteProfile;

  @NonNull
  public final OneButton activityProfileMainButtonLogout;

  @NonNull
  public final OneTextView activityProfileMainDescription;

  @NonNull
  public final ImageView activityProfileMainImage;

  @NonNull
  public final OneTextView activityProfileMainTitle;

  /**
   * A ContentLoadingProgressBar, so its show and hide calls follow that class's minimum delay and
   * display time instead of toggling at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressIndicator;

  private FragmentProfileOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton activityProfileMainButton,
      @NonNull OneButton activityProfileMainButtonDeleteProfile,
      @NonNull OneButton activityProfileMainButtonLogout,
      @NonNull OneTextView activityProfileMainDescription,
      @NonNull ImageView activityProfileMainImage, @NonNull OneTextView activityProfileMainTitle,
      @NonNull ContentLoadingProgressBar progressIndicator) {
    this.rootView = rootView;
    this.activityProfileMainButton = activityProfileMainButton;
    this.activityProfileMainButtonDeleteProfile = activityProfileMainButtonDeleteProfile;
    this.activityProfileMainButtonLogout = activityProfileMainButtonLogout;
    this.activityProfileMainDescription = activityProfileMainDescription;
    this.activityProfileMainImage = activityProfileMainImage;
    this.activityProfileMainTitle = activityProfileMainTitle;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the layout_ attributes on the root element, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, is returned; the parent only resolves
    // layout params until the explicit addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_profile_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these seven lookups decides which id is reported: a tree missing both the
      // logout button and the image names activity_profile_main_button_logout, because that check
      // comes first.
      id = R.id.activity_profile_main_button;
      OneButton activityProfileMainButton = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainButton == null) {
        break missingId;
      }

      id = R.id.activity_profile_main_button_delete_profile;
      OneButton activityProfileMainButtonDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainButtonDeleteProfile == null) {
        break missingId;
      }

      id = R.id.activity_profile_main_button_logout;
      OneButton activityProfileMainButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainButtonLogout == null) {
        break missingId;
      }

      id = R.id.activity_profile_main_description;
      OneTextView activityProfileMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainDescription == null) {
        break missingId;
      }

      id = R.id.activity_profile_main_image;
      ImageView activityProfileMainImage = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainImage == null) {
        break missingId;
      }

      id = R.id.activity_profile_main_title;
      OneTextView activityProfileMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainTitle == null) {
        break missingId;
      }

      // The last check; passing it means every required view was found.
      id = R.id.progress_indicator;
      ContentLoadingProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout, even
      // when all seven children exist.
      return new FragmentProfileOverviewBinding((ConstraintLayout) rootView,
          activityProfileMainButton, activityProfileMainButtonDeleteProfile,
          activityProfileMainButtonLogout, activityProfileMainDescription,
          activityProfileMainImage, activityProfileMainTitle, progressIndicator);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
