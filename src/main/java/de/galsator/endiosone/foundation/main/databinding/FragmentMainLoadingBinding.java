/*
 * Binds the fragment_main_loading layout, whose root view is itself the RecyclerView. The binding
 * therefore exposes the same object twice, once as the root and once as the named list field.
 * inflate builds the view and passes it to bind, which needs no child lookups.
 */
package de.galsator.endiosone.foundation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.main.R;

public final class FragmentMainLoadingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fragmentMainLoadingRecyclerView;

  private FragmentMainLoadingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fragmentMainLoadingRecyclerView) {
    this.rootView = rootView;
    this.fragmentMainLoadingRecyclerView = fragmentMainLoadingRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLoadingBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would succeed silently and leave both non-null
    // fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the list, so a layout whose root is not a RecyclerView fails here with a
    // ClassCastException.
    RecyclerView fragmentMainLoadingRecyclerView = (RecyclerView) rootView;

    return new FragmentMainLoadingBinding((RecyclerView) rootView, fragmentMainLoadingRecyclerView);
  }
}
