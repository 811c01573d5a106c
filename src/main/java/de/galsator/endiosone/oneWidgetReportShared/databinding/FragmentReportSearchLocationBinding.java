/*
 * Binds the fragment_report_search_location layout to typed, final fields. inflate creates the
 * tree from the layout resource and passes its root to bind. bind finds the address input, the
 * empty-state text and the RecyclerView by id, then wraps them with the ConstraintLayout root. If
 * any of the three is absent, bind throws instead of returning a binding.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneEditText;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class FragmentReportSearchLocationBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneEditText fragmentReportSearchLocationAddress;

  @NonNull
  public final OneTextView fragmentReportSearchLocationEmptyText;

  @NonNull
  public final RecyclerView fragmentReportSearchLocationRecyclerView;

  private FragmentReportSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneEditText fragmentReportSearchLocationAddress,
      @NonNull OneTextView fragmentReportSearchLocationEmptyText,
      @NonNull RecyclerView fragmentReportSearchLocationRecyclerView) {
    this.rootView = rootView;
    this.fragmentReportSearchLocationAddress = fragmentReportSearchLocationAddress;
    this.fragmentReportSearchLocationEmptyText = fragmentReportSearchLocationEmptyText;
    this.fragmentReportSearchLocationRecyclerView = fragmentReportSearchLocationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. A true
    // attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_report_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSearchLocationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.fragment_report_search_location_address;
      // The first null result stops the lookups. For example, a missing recycler view leaves id at
      // fragment_report_search_location_recycler_view, and the message names that view.
      OneEditText fragmentReportSearchLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSearchLocationAddress == null) {
        break missingId;
      }

      id = R.id.fragment_report_search_location_empty_text;
      OneTextView fragmentReportSearchLocationEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSearchLocationEmptyText == null) {
        break missingId;
      }

      id = R.id.fragment_report_search_location_recycler_view;
      RecyclerView fragmentReportSearchLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSearchLocationRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind has
      // another type.
      return new FragmentReportSearchLocationBinding((ConstraintLayout) rootView,
          fragmentReportSearchLocationAddress, fragmentReportSearchLocationEmptyText,
          fragmentReportSearchLocationRecyclerView);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
