/*
 * Binds the history layout, a FrameLayout root holding a progress bar and a RecyclerView, to typed
 * fields. inflate builds the tree from R.layout.fragment_smart_loyalty_history and defers to bind.
 * bind finds both children by ID and throws if either is absent, before it casts the root.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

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

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public final class FragmentSmartLoyaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar smartLoyaltyHistoryProgress;

  @NonNull
  public final RecyclerView smartLoyaltyHistoryRecycler;

  private FragmentSmartLoyaltyHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar smartLoyaltyHistoryProgress,
      @NonNull RecyclerView smartLoyaltyHistoryRecycler) {
    this.rootView = rootView;
    this.smartLoyaltyHistoryProgress = smartLoyaltyHistoryProgress;
    this.smartLoyaltyHistoryRecycler = smartLoyaltyHistoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root the parent's layout
    // parameters. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_loyalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLoyaltyHistoryBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the first missing ID is reported.
    int id;
    // Progress is looked up before recycler, so when both are missing the message names
    // smart_loyalty_history_progress. A break leaves id at the failed lookup for the error path.
    missingId: {
      id = R.id.smart_loyalty_history_progress;
      ProgressBar smartLoyaltyHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyHistoryProgress == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_history_recycler;
      RecyclerView smartLoyaltyHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyHistoryRecycler == null) {
        break missingId;
      }

      return new FragmentSmartLoyaltyHistoryBinding((FrameLayout) rootView,
          smartLoyaltyHistoryProgress, smartLoyaltyHistoryRecycler);
    }
    // The numeric id is turned into its resource name for the exception message, so the failure
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
