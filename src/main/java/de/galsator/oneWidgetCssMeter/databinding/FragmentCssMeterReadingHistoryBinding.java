/*
 * Turns the fragment_css_meter_reading_history layout into a LinearLayout-rooted object. It holds
 * a progress bar, a recycler view and a title text view found by id, plus one field that is the
 * root itself. inflate builds the tree and calls bind, which runs the three lookups once and
 * throws on the first missing one.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, rather than a child found by id.
   */
  @NonNull
  public final LinearLayout fragmentCssMeterMenuRecyclerView;

  @NonNull
  public final ProgressBar fragmentCssMeterReadingHistoryProgressBar;

  @NonNull
  public final RecyclerView fragmentCssMeterReadingHistoryRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterReadingHistoryTitle;

  private FragmentCssMeterReadingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentCssMeterMenuRecyclerView,
      @NonNull ProgressBar fragmentCssMeterReadingHistoryProgressBar,
      @NonNull RecyclerView fragmentCssMeterReadingHistoryRecyclerView,
      @NonNull OneTextView fragmentCssMeterReadingHistoryTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterMenuRecyclerView = fragmentCssMeterMenuRecyclerView;
    this.fragmentCssMeterReadingHistoryProgressBar = fragmentCssMeterReadingHistoryProgressBar;
    this.fragmentCssMeterReadingHistoryRecyclerView = fragmentCssMeterReadingHistoryRecyclerView;
    this.fragmentCssMeterReadingHistoryTitle = fragmentCssMeterReadingHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does that below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_css_meter_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterReadingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root instead of by a lookup, so it can never cause the missing-id
      // error; findChildViewById searches only the root's descendants.
      LinearLayout fragmentCssMeterMenuRecyclerView = (LinearLayout) rootView;

      // The remaining lookups stop at the first absent view, breaking to the throw with id left at
      // that view's id.
      id = R.id.fragment_css_meter_reading_history_progress_bar;
      ProgressBar fragmentCssMeterReadingHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_recycler_view;
      RecyclerView fragmentCssMeterReadingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_title;
      OneTextView fragmentCssMeterReadingHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryTitle == null) {
        break missingId;
      }

      // The root is cast again here. Both casts throw ClassCastException if the top element is not
      // a LinearLayout, and the first one does so before any lookup.
      return new FragmentCssMeterReadingHistoryBinding((LinearLayout) rootView,
          fragmentCssMeterMenuRecyclerView, fragmentCssMeterReadingHistoryProgressBar,
          fragmentCssMeterReadingHistoryRecyclerView, fragmentCssMeterReadingHistoryTitle);
    }
    // Example: with the title missing, the progress bar and recycler view are found, id stays at
    // fragment_css_meter_reading_history_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
