/*
 * Collects the seven required views of the places map fragment layout behind one object, among
 * them a MapView, a progress bar, a save text view and a search input with its result list.
 * inflate creates the tree and passes its root to bind. bind looks up the children one after
 * another in field order and stops at the first absent one. All references are final and set once
 * in the private constructor, so a binding either holds every view or is never built.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPlaces.R;

/**
 * Every public field stays non-null for the life of the binding, since bind refuses to construct
 * it while any lookup returns null.
 */
public final class OneWidgetPlacesFragmentMapBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MapView mapView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final OneTextView save;

  @NonNull public final OneTextInputLayout searchInputLayout;

  @NonNull public final ConstraintLayout searchLayout;

  @NonNull public final RecyclerView searchRecyclerView;

  @NonNull public final OneTextInputEditText searchTextView;

  private OneWidgetPlacesFragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar, @NonNull OneTextView save,
      @NonNull OneTextInputLayout searchInputLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView searchRecyclerView, @NonNull OneTextInputEditText searchTextView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.save = save;
    this.searchInputLayout = searchInputLayout;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root afterwards when
    // requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.one_widget_places_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesFragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that failed;
    // for example, if mapView and progressBar are found but save is absent, the exception reports
    // the save id and the later lookups never run.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      OneTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      OneTextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      OneTextInputEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; the root must be a ConstraintLayout
      // or the cast throws.
      return new OneWidgetPlacesFragmentMapBinding((ConstraintLayout) rootView, mapView,
          progressBar, save, searchInputLayout, searchLayout, searchRecyclerView, searchTextView);
    }
    // The name comes from the root's resources, so the message shows the resource name of the id
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
