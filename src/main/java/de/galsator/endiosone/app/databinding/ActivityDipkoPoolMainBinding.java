/*
 * Binds the views of the activity_dipko_pool_main layout. inflate builds the view tree, then bind
 * looks up the progress bar, the navigation host container, the progress frame and the toolbar by
 * id, and keeps them in final fields next to the ConstraintLayout root. The constructor is private
 * and only bind calls it, once every lookup has succeeded, so a binding either comes back fully
 * populated or is never created.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneToolbar;

public final class ActivityDipkoPoolMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar activityBankDataMainProgress;

  @NonNull
  public final FragmentContainerView dipkoNavHostFragment;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityDipkoPoolMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar activityBankDataMainProgress,
      @NonNull FragmentContainerView dipkoNavHostFragment, @NonNull FrameLayout flProgressBar,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.activityBankDataMainProgress = activityBankDataMainProgress;
    this.dipkoNavHostFragment = dipkoNavHostFragment;
    this.flProgressBar = flProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDipkoPoolMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDipkoPoolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params; the explicit
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_dipko_pool_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDipkoPoolMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the rest, so only the first missing
    // id, in this order, is reported.
    missingId: {
      id = R.id.activity_bank_data_main_progress;
      ContentLoadingProgressBar activityBankDataMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityBankDataMainProgress == null) {
        break missingId;
      }

      id = R.id.dipkoNavHostFragment;
      FragmentContainerView dipkoNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (dipkoNavHostFragment == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException unless the
      // bound view is a ConstraintLayout.
      return new ActivityDipkoPoolMainBinding((ConstraintLayout) rootView,
          activityBankDataMainProgress, dipkoNavHostFragment, flProgressBar, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
