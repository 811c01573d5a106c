/*
 * Binds the submit screen layout to typed fields: a OneInfoView, a ProgressBar, a OneToolbar and a
 * OneTextView title inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.incident_reporting_fragment_submit_data and passes the root to bind. bind looks up the
 * four children by id and returns a binding only when all are present. Otherwise it throws with
 * the name of the first missing one.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/**
 * Instances exist only through bind, so each field is a verified, non-null view under rootView.
 */
public final class IncidentReportingFragmentSubmitDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneInfoView submitDataInfoView;

  @NonNull
  public final ProgressBar submitDataProgressBar;

  @NonNull
  public final OneToolbar submitDataToolbar;

  @NonNull
  public final OneTextView submitDataToolbarTitle;

  /**
   * Stores the references unchecked, since bind has already null-checked them.
   */
  private IncidentReportingFragmentSubmitDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneInfoView submitDataInfoView, @NonNull ProgressBar submitDataProgressBar,
      @NonNull OneToolbar submitDataToolbar, @NonNull OneTextView submitDataToolbarTitle) {
    this.rootView = rootView;
    this.submitDataInfoView = submitDataInfoView;
    this.submitDataProgressBar = submitDataProgressBar;
    this.submitDataToolbar = submitDataToolbar;
    this.submitDataToolbarTitle = submitDataToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentSubmitDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentSubmitDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_submit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentSubmitDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the order info view, progress bar, toolbar, title. For example, a layout
    // missing only submit_data_toolbar_title passes three checks and then breaks with id set to
    // that title's id.
    missingId: {
      id = R.id.submit_data_infoView;
      OneInfoView submitDataInfoView = ViewBindings.findChildViewById(rootView, id);
      if (submitDataInfoView == null) {
        break missingId;
      }

      id = R.id.submit_data_progress_bar;
      ProgressBar submitDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitDataProgressBar == null) {
        break missingId;
      }

      id = R.id.submit_data_toolbar;
      OneToolbar submitDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (submitDataToolbar == null) {
        break missingId;
      }

      id = R.id.submit_data_toolbar_title;
      OneTextView submitDataToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitDataToolbarTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after all four lookups
      // succeed.
      return new IncidentReportingFragmentSubmitDataBinding((ConstraintLayout) rootView,
          submitDataInfoView, submitDataProgressBar, submitDataToolbar, submitDataToolbarTitle);
    }
    // getResourceName turns the id held at the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
