/*
 * Gives typed access to fragment_island_locations: a ScrollView root containing a
 * ConstraintLayout, two ImageViews, two LinearLayout containers, a ProgressBar and a OneTextView
 * title. inflate creates the layout and delegates to bind, and bind resolves seven ids under the
 * root and constructs the binding only when all seven exist. Otherwise it throws, naming the first
 * absent view. Because the root is a ScrollView, getRoot returns that type, so callers need no
 * cast.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

/**
 * Instances only hold view references set once in the constructor; the class keeps no other state.
 */
public final class FragmentIslandLocationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView islandView;

  @NonNull
  public final LinearLayout locationsContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout tideContainer;

  @NonNull
  public final OneTextView title;

  /**
   * Private: instances come only from bind, after every view has been checked for null.
   */
  private FragmentIslandLocationsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView headerView,
      @NonNull ImageView islandView, @NonNull LinearLayout locationsContainer,
      @NonNull ProgressBar progressView, @NonNull LinearLayout tideContainer,
      @NonNull OneTextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headerView = headerView;
    this.islandView = islandView;
    this.locationsContainer = locationsContainer;
    this.progressView = progressView;
    this.tideContainer = tideContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIslandLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIslandLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the single
    // attach point; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_island_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIslandLocationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, and the block exits at the first null, so if
      // both headerView and title are missing, only headerView is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.islandView;
      ImageView islandView = ViewBindings.findChildViewById(rootView, id);
      if (islandView == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      LinearLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This id is written in snake_case while the field is tideContainer, so the field name does
      // not match the id spelling in the layout.
      id = R.id.tide_container;
      LinearLayout tideContainer = ViewBindings.findChildViewById(rootView, id);
      if (tideContainer == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ScrollView.
      return new FragmentIslandLocationsBinding((ScrollView) rootView, constraintLayout, headerView,
          islandView, locationsContainer, progressView, tideContainer, title);
    }
    // For example, a missing progressView leaves id at R.id.progressView, and that name follows
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
