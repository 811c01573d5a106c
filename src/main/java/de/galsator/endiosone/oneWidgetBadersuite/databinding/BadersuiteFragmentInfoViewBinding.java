/*
 * Binds the badersuite_fragment_info_view layout, exposing its OneInfoView and ProgressBar as
 * non-null typed fields under a ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing root to bind. All paths end in bind, which
 * checks each required child in turn and creates the binding only when both are found.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteFragmentInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneInfoView oneWidgetBadersuiteFragmentInfoViewInfoView;

  @NonNull
  public final ProgressBar oneWidgetBadersuiteFragmentInfoViewProgressBar;

  private BadersuiteFragmentInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneInfoView oneWidgetBadersuiteFragmentInfoViewInfoView,
      @NonNull ProgressBar oneWidgetBadersuiteFragmentInfoViewProgressBar) {
    this.rootView = rootView;
    this.oneWidgetBadersuiteFragmentInfoViewInfoView = oneWidgetBadersuiteFragmentInfoViewInfoView;
    this.oneWidgetBadersuiteFragmentInfoViewProgressBar = oneWidgetBadersuiteFragmentInfoViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadersuiteFragmentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadersuiteFragmentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root; if the caller
    // wants attaching, it is done explicitly below.
    View root = inflater.inflate(R.layout.badersuite_fragment_info_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadersuiteFragmentInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The info view is checked first, so if both views are missing, only the info view's ID is
      // reported.
      id = R.id.one_widget_badersuite_fragment_info_view_info_view;
      OneInfoView oneWidgetBadersuiteFragmentInfoViewInfoView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetBadersuiteFragmentInfoViewInfoView == null) {
        break missingId;
      }

      // Reached only once the info view was found.
      id = R.id.one_widget_badersuite_fragment_info_view_progress_bar;
      ProgressBar oneWidgetBadersuiteFragmentInfoViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetBadersuiteFragmentInfoViewProgressBar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a root of any other type fails with
      // ClassCastException before a binding exists.
      return new BadersuiteFragmentInfoViewBinding((ConstraintLayout) rootView,
          oneWidgetBadersuiteFragmentInfoViewInfoView, oneWidgetBadersuiteFragmentInfoViewProgressBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // throws Resources.NotFoundException if that ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
