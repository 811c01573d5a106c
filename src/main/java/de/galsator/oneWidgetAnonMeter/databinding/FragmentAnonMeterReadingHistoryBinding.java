/*
 * Binds the fragment_anon_meter_reading_history layout: a LinearLayout root with a ProgressBar, a
 * RecyclerView and a OneTextView below it. inflate creates the tree and calls bind. bind casts the
 * root first, then resolves the three children by id, throwing on the first one missing. The
 * private constructor receives the cast root twice, once as rootView and once as
 * fragmentAnonMeterMenuRecyclerView.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, not a child view; bind passes the root for
   * both, so changes made through this field affect the whole tree.
   */
  @NonNull
  public final LinearLayout fragmentAnonMeterMenuRecyclerView;

  @NonNull
  public final ProgressBar fragmentAnonMeterReadingHistoryProgressBar;

  @NonNull
  public final RecyclerView fragmentAnonMeterReadingHistoryRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryTitle;

  /**
   * Only bind calls this; its first two arguments are the same object.
   */
  private FragmentAnonMeterReadingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAnonMeterMenuRecyclerView,
      @NonNull ProgressBar fragmentAnonMeterReadingHistoryProgressBar,
      @NonNull RecyclerView fragmentAnonMeterReadingHistoryRecyclerView,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterMenuRecyclerView = fragmentAnonMeterMenuRecyclerView;
    this.fragmentAnonMeterReadingHistoryProgressBar = fragmentAnonMeterReadingHistoryProgressBar;
    this.fragmentAnonMeterReadingHistoryRecyclerView = fragmentAnonMeterReadingHistoryRecyclerView;
    this.fragmentAnonMeterReadingHistoryTitle = fragmentAnonMeterReadingHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterReadingHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterReadingHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anon_meter_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterReadingHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked. The cast root is then reused for both root-typed fields.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Only three ids are checked; the root-typed field needs no lookup. If the progress bar and
      // the title are both missing, the error names the progress bar.
      id = R.id.fragment_anon_meter_reading_history_progress_bar;
      ProgressBar fragmentAnonMeterReadingHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_recycler_view;
      RecyclerView fragmentAnonMeterReadingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_title;
      OneTextView fragmentAnonMeterReadingHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryTitle == null) {
        break missingId;
      }

      // rootView_ fills both the root slot and fragmentAnonMeterMenuRecyclerView.
      return new FragmentAnonMeterReadingHistoryBinding(rootView_, rootView_,
          fragmentAnonMeterReadingHistoryProgressBar, fragmentAnonMeterReadingHistoryRecyclerView,
          fragmentAnonMeterReadingHistoryTitle);
    }
    // Reached only via a break; the id becomes its package:id/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
