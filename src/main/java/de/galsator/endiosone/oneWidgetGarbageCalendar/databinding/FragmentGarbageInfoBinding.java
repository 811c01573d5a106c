/*
 * Wraps the garbage info layout, a LinearLayout root around a single list. bind checks that one
 * child and throws with its resource name if it is absent. Both inflate overloads create the root
 * without attaching it through the inflater and then delegate to bind.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentGarbageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView garbageInfoRecyclerView;

  private FragmentGarbageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView garbageInfoRecyclerView) {
    this.rootView = rootView;
    this.garbageInfoRecyclerView = garbageInfoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added by the
    // explicit addView rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_garbage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.garbage_info_recycler_view;
      RecyclerView garbageInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (garbageInfoRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentGarbageInfoBinding((LinearLayout) rootView, garbageInfoRecyclerView);
    }
    // id can only be garbage_info_recycler_view here, the sole required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
