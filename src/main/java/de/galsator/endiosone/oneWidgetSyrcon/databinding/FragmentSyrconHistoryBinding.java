/*
 * Holds typed references to the fragment_syrcon_history layout: a FrameLayout root containing a
 * ProgressBar and a RecyclerView. The inflate overloads feed into bind. bind finds both children
 * by id, progress bar first, and builds the binding only if both exist.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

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

import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconHistoryBinding implements ViewBinding {
  /**
   * This is cast from the view given to bind; a root element of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar syrconHistoryProgress;

  @NonNull
  public final RecyclerView syrconHistoryRecycler;

  private FragmentSyrconHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar syrconHistoryProgress, @NonNull RecyclerView syrconHistoryRecycler) {
    this.rootView = rootView;
    this.syrconHistoryProgress = syrconHistoryProgress;
    this.syrconHistoryRecycler = syrconHistoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachToRoot stays false. Attaching happens below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_syrcon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.syrcon_history_progress;
      ProgressBar syrconHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (syrconHistoryProgress == null) {
        break missingId;
      }

      // This runs only if the progress bar was found, so a layout lacking both views reports the
      // progress bar.
      id = R.id.syrcon_history_recycler;
      RecyclerView syrconHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (syrconHistoryRecycler == null) {
        break missingId;
      }

      return new FragmentSyrconHistoryBinding((FrameLayout) rootView, syrconHistoryProgress,
          syrconHistoryRecycler);
    }
    // getResourceName turns the int id back into its full package:id/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
