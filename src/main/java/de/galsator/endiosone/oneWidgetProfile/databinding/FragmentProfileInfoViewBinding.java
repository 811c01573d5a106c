/*
 * Gives typed access to the profile info fragment's layout: a FrameLayout root containing an info
 * view and its progress bar. inflate turns the layout into a view tree and hands the root to bind.
 * bind looks both children up by id in that order and builds the binding only if both exist; the
 * binding does nothing but hold these references.
 */
package de.galsator.endiosone.oneWidgetProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetProfile.R;

public final class FragmentProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneInfoView oneProfileInfoView;

  @NonNull
  public final ProgressBar oneProfileInfoViewProgressBar;

  private FragmentProfileInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull OneInfoView oneProfileInfoView,
      @NonNull ProgressBar oneProfileInfoViewProgressBar) {
    this.rootView = rootView;
    this.oneProfileInfoView = oneProfileInfoView;
    this.oneProfileInfoViewProgressBar = oneProfileInfoViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout_ attributes on the root element are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The info view is checked first, so if both children are absent the error names
      // one_profile_info_view.
      id = R.id.one_profile_info_view;
      OneInfoView oneProfileInfoView = ViewBindings.findChildViewById(rootView, id);
      if (oneProfileInfoView == null) {
        break missingId;
      }

      id = R.id.one_profile_info_view_progress_bar;
      ProgressBar oneProfileInfoViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (oneProfileInfoViewProgressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new FragmentProfileInfoViewBinding((FrameLayout) rootView, oneProfileInfoView,
          oneProfileInfoViewProgressBar);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
