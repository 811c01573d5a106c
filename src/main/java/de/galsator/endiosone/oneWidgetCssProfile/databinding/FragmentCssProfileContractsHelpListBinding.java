/*
 * Binds the contracts help-list fragment layout, with a FrameLayout root, to a progress bar and a
 * help-list view. inflate creates the tree and passes it to bind. bind finds the progress bar
 * first and the list second, and builds the binding only when both exist. Both fields are final
 * and non-null, so the progress bar and the list can be used straight from the binding.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class FragmentCssProfileContractsHelpListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentCssProfileConsumptionHelpListProgress;

  @NonNull
  public final OneHelpListView fragmentCssProfileConsumptionHelpListView;

  private FragmentCssProfileContractsHelpListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentCssProfileConsumptionHelpListProgress,
      @NonNull OneHelpListView fragmentCssProfileConsumptionHelpListView) {
    this.rootView = rootView;
    this.fragmentCssProfileConsumptionHelpListProgress = fragmentCssProfileConsumptionHelpListProgress;
    this.fragmentCssProfileConsumptionHelpListView = fragmentCssProfileConsumptionHelpListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileContractsHelpListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no parent-derived layout parameters, and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileContractsHelpListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout parameters, and the
    // addView branch below does any attaching.
    View root = inflater.inflate(R.layout.fragment_css_profile_contracts_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileContractsHelpListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names this progress id and the
      // list view is never looked up.
      id = R.id.fragment_css_profile_consumption_help_list_progress;
      ProgressBar fragmentCssProfileConsumptionHelpListProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssProfileConsumptionHelpListProgress == null) {
        break missingId;
      }

      // Overwriting id before the lookup is what lets a failure here report the list view's id
      // instead of the progress bar's.
      id = R.id.fragment_css_profile_consumption_help_list_view;
      OneHelpListView fragmentCssProfileConsumptionHelpListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssProfileConsumptionHelpListView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentCssProfileContractsHelpListBinding((FrameLayout) rootView,
          fragmentCssProfileConsumptionHelpListProgress, fragmentCssProfileConsumptionHelpListView);
    }
    // Reached only through the break, with id holding the first missing view, which
    // getResourceName expands to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
