/*
 * Ties the consent-management main activity layout to typed references for its toolbar, navigation
 * host container and progress bar. inflate turns the layout resource into a view tree and hands
 * its root to bind. bind looks each child up by id and throws NullPointerException naming the
 * first id it cannot find. The binding is built only once all three views are found, around a root
 * that must be a ConstraintLayout, and getRoot returns that root.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetConsentManagement.R;

public final class OneWidgetConsentManagementActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar oneWidgetConsentManagementActivityMainToolbar;

  @NonNull
  public final FragmentContainerView oneWidgetConsentManagementNavHostFragment;

  @NonNull
  public final ProgressBar oneWidgetConsentManagementProgressBar;

  private OneWidgetConsentManagementActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar oneWidgetConsentManagementActivityMainToolbar,
      @NonNull FragmentContainerView oneWidgetConsentManagementNavHostFragment,
      @NonNull ProgressBar oneWidgetConsentManagementProgressBar) {
    this.rootView = rootView;
    this.oneWidgetConsentManagementActivityMainToolbar = oneWidgetConsentManagementActivityMainToolbar;
    this.oneWidgetConsentManagementNavHostFragment = oneWidgetConsentManagementNavHostFragment;
    this.oneWidgetConsentManagementProgressBar = oneWidgetConsentManagementProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetConsentManagementActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetConsentManagementActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching and then adds the root by hand, so the
    // returned binding always wraps the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_consent_management_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetConsentManagementActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below while id still
    // holds the resource id that was missing.
    missingId: {
      id = R.id.one_widget_consent_management_activity_main_toolbar;
      OneToolbar oneWidgetConsentManagementActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetConsentManagementActivityMainToolbar == null) {
        break missingId;
      }

      id = R.id.one_widget_consent_management_nav_host_fragment;
      FragmentContainerView oneWidgetConsentManagementNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetConsentManagementNavHostFragment == null) {
        break missingId;
      }

      id = R.id.one_widget_consent_management_progress_bar;
      ProgressBar oneWidgetConsentManagementProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetConsentManagementProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OneWidgetConsentManagementActivityMainBinding((ConstraintLayout) rootView,
          oneWidgetConsentManagementActivityMainToolbar, oneWidgetConsentManagementNavHostFragment,
          oneWidgetConsentManagementProgressBar);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
