/*
 * Binds the fragment_e_charging_search layout: a FrameLayout root with an error OneTextView, a
 * ProgressBar and a RecyclerView. inflate builds the tree detached from the parent, attaches it by
 * hand when asked, and passes the root to bind. bind looks up the three children and returns a
 * binding only when all of them exist. The fields are final and set once, so every caller works
 * with the same view instances for the life of the binding.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class FragmentEChargingSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneTextView fragmentEChargingSearchError;

  @NonNull
  public final ProgressBar fragmentEChargingSearchProgressBar;

  @NonNull
  public final RecyclerView fragmentEChargingSearchRecyclerView;

  private FragmentEChargingSearchBinding(@NonNull FrameLayout rootView,
      @NonNull OneTextView fragmentEChargingSearchError,
      @NonNull ProgressBar fragmentEChargingSearchProgressBar,
      @NonNull RecyclerView fragmentEChargingSearchRecyclerView) {
    this.rootView = rootView;
    this.fragmentEChargingSearchError = fragmentEChargingSearchError;
    this.fragmentEChargingSearchProgressBar = fragmentEChargingSearchProgressBar;
    this.fragmentEChargingSearchRecyclerView = fragmentEChargingSearchRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The manual addView keeps the returned view
    // the layout root in both cases, so bind always receives this layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_e_charging_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run in the order error, progress bar, recycler view, so when several are missing
    // only the first of these is named in the exception.
    missingId: {
      id = R.id.fragment_e_charging_search_error;
      OneTextView fragmentEChargingSearchError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingSearchError == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_search_progress_bar;
      ProgressBar fragmentEChargingSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_search_recycler_view;
      RecyclerView fragmentEChargingSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingSearchRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and happens only after all three child
      // checks pass.
      return new FragmentEChargingSearchBinding((FrameLayout) rootView,
          fragmentEChargingSearchError, fragmentEChargingSearchProgressBar,
          fragmentEChargingSearchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
