/*
 * Gives typed access to the views of the css_bank_data_activity_main layout: a progress bar, a
 * fragment container and a toolbar. Both inflate overloads end in bind. bind looks up each id
 * under the given root and either returns a fully populated binding or throws, naming the first id
 * it could not find. Every field is final and set once, so a binding never changes after bind
 * returns.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar activityBankDataMainProgress;

  @NonNull
  public final FragmentContainerView activityMainNavHostFragment;

  @NonNull
  public final OneToolbar activityMainToolbar;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private CssBankDataActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar activityBankDataMainProgress,
      @NonNull FragmentContainerView activityMainNavHostFragment,
      @NonNull OneToolbar activityMainToolbar) {
    this.rootView = rootView;
    this.activityBankDataMainProgress = activityBankDataMainProgress;
    this.activityMainNavHostFragment = activityMainNavHostFragment;
    this.activityMainToolbar = activityMainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the returned view is the layout root, not parent; parent
    // still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.css_bank_data_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; if
    // several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.activity_bank_data_main_progress;
      ContentLoadingProgressBar activityBankDataMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityBankDataMainProgress == null) {
        break missingId;
      }

      id = R.id.activity_main_nav_host_fragment;
      FragmentContainerView activityMainNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNavHostFragment == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar;
      OneToolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new CssBankDataActivityMainBinding((ConstraintLayout) rootView,
          activityBankDataMainProgress, activityMainNavHostFragment, activityMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
