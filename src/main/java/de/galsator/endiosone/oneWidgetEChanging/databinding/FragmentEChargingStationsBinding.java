/*
 * Binds the fragment_e_charging_stations layout: a LinearLayout root with a nested scroll view, a
 * progress bar, a RecyclerView, title and subtitle text, and an empty-state question and button.
 * Inflation always goes through bind, which resolves six children by ID and builds the binding, or
 * throws naming the first missing ID. Unlike the other children,
 * fragmentEChargingStationsContainer is not looked up because it is the root itself. It and
 * getRoot therefore return the same LinearLayout, and changes made through either one affect both.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class FragmentEChargingStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same object as rootView. It is exposed as its own field but does not
   * correspond to a separate child view in the tree.
   */
  @NonNull
  public final LinearLayout fragmentEChargingStationsContainer;

  @NonNull
  public final OneButton fragmentEChargingStationsEmptyButton;

  @NonNull
  public final OneTextView fragmentEChargingStationsEmptyQuestion;

  @NonNull
  public final NestedScrollView fragmentEChargingStationsNested;

  @NonNull
  public final ProgressBar fragmentEChargingStationsProgressBar;

  @NonNull
  public final RecyclerView fragmentEChargingStationsRecyclerView;

  @NonNull
  public final OneTextView fragmentEChargingStationsSubtitle;

  @NonNull
  public final OneTextView fragmentEChargingStationsTitle;

  private FragmentEChargingStationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentEChargingStationsContainer,
      @NonNull OneButton fragmentEChargingStationsEmptyButton,
      @NonNull OneTextView fragmentEChargingStationsEmptyQuestion,
      @NonNull NestedScrollView fragmentEChargingStationsNested,
      @NonNull ProgressBar fragmentEChargingStationsProgressBar,
      @NonNull RecyclerView fragmentEChargingStationsRecyclerView,
      @NonNull OneTextView fragmentEChargingStationsSubtitle,
      @NonNull OneTextView fragmentEChargingStationsTitle) {
    this.rootView = rootView;
    this.fragmentEChargingStationsContainer = fragmentEChargingStationsContainer;
    this.fragmentEChargingStationsEmptyButton = fragmentEChargingStationsEmptyButton;
    this.fragmentEChargingStationsEmptyQuestion = fragmentEChargingStationsEmptyQuestion;
    this.fragmentEChargingStationsNested = fragmentEChargingStationsNested;
    this.fragmentEChargingStationsProgressBar = fragmentEChargingStationsProgressBar;
    this.fragmentEChargingStationsRecyclerView = fragmentEChargingStationsRecyclerView;
    this.fragmentEChargingStationsSubtitle = fragmentEChargingStationsSubtitle;
    this.fragmentEChargingStationsTitle = fragmentEChargingStationsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the root, not the parent, reaches bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_e_charging_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingStationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The container is taken straight from the root by cast, before any lookup. A root that is
      // not a LinearLayout therefore throws ClassCastException here instead of the missing-view
      // error. The container has no ID of its own to check, so it can never trigger the break.
      LinearLayout fragmentEChargingStationsContainer = (LinearLayout) rootView;

      // The remaining six children are searched in this order. If, for example, the nested scroll
      // view and the title are both absent, the exception names
      // fragment_e_charging_stations_nested because it is reached first.
      id = R.id.fragment_e_charging_stations_empty_button;
      OneButton fragmentEChargingStationsEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsEmptyButton == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_empty_question;
      OneTextView fragmentEChargingStationsEmptyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsEmptyQuestion == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_nested;
      // The scroll view is searched from rootView rather than from the container, but both are the
      // same view, so the search covers the same tree.
      NestedScrollView fragmentEChargingStationsNested = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsNested == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_progress_bar;
      ProgressBar fragmentEChargingStationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_recycler_view;
      RecyclerView fragmentEChargingStationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_subtitle;
      OneTextView fragmentEChargingStationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_stations_title;
      OneTextView fragmentEChargingStationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationsTitle == null) {
        break missingId;
      }

      // rootView is supplied twice in effect: once as the root and once, already cast, as the
      // container field.
      return new FragmentEChargingStationsBinding((LinearLayout) rootView,
          fragmentEChargingStationsContainer, fragmentEChargingStationsEmptyButton,
          fragmentEChargingStationsEmptyQuestion, fragmentEChargingStationsNested,
          fragmentEChargingStationsProgressBar, fragmentEChargingStationsRecyclerView,
          fragmentEChargingStationsSubtitle, fragmentEChargingStationsTitle);
    }
    // This line is reached only after a break, so id always holds one of the six looked-up IDs and
    // never refers to the container, which has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
