/*
 * Binds the departure monitor favorites fragment layout to typed fields for its empty-list text
 * and its list. inflate creates the views and hands the root to bind, which finds each required
 * child by id in a fixed order and builds the binding only when all are present, so a binding
 * never holds a null view.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class FragmentDepartureMonitorFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView noFavoritesText;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDepartureMonitorFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView noFavoritesText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noFavoritesText = noFavoritesText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartureMonitorFavoritesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureMonitorFavoritesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_departure_monitor_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureMonitorFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.noFavoritesText;
      OneTextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      // Reached only when noFavoritesText was found; if both views are missing, the exception
      // names noFavoritesText, the first id checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDepartureMonitorFavoritesBinding((ConstraintLayout) rootView,
          noFavoritesText, recyclerView);
    }
    // id still holds the id whose lookup failed, so the message ends with its full resource name,
    // of the form package:id/recyclerView when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
