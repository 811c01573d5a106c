/*
 * Wraps the places list fragment layout, which has a ConstraintLayout root and a RecyclerView
 * found under it by id. A caller either goes through inflate, which creates the views and forwards
 * the root to bind, or calls bind on an existing root. A missing RecyclerView ends in a
 * NullPointerException that carries the resource name of its id.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetPlaces.R;

public final class OneWidgetPlacesFragmentListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  private OneWidgetPlacesFragmentListBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here even when a parent is given; attachToParent decides whether
    // addView attaches it next, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_places_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesFragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // If the view with this id is not a RecyclerView, the assignment fails with
      // ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OneWidgetPlacesFragmentListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
