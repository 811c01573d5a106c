/*
 * Binds the fragment_time_slot_list layout, whose only view is a RecyclerView that serves as both
 * the root and recycler.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.app.R;

@SuppressWarnings("unused")
public final class FragmentTimeSlotListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentTimeSlotListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the RecyclerView comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_slot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotListBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null before the cast, since casting null would pass and
    // yield a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this RecyclerView; a different root type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentTimeSlotListBinding((RecyclerView) rootView, recyclerView);
  }
}
