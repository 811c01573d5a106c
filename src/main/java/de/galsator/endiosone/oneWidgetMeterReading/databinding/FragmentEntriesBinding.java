/*
 * Binds the fragment_entries layout, whose LinearLayout root is itself the entries container, so
 * bind does no child lookup and can never report a missing view.
 */
package de.galsator.endiosone.oneWidgetMeterReading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetMeterReading.R;

public final class FragmentEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one and the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentEntriesContainer;

  private FragmentEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentEntriesContainer) {
    this.rootView = rootView;
    this.fragmentEntriesContainer = fragmentEntriesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent is needed when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntriesBinding bind(@NonNull View rootView) {
    // Besides a null root, the only failure is the LinearLayout cast below, which throws
    // ClassCastException if the layout's root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout fragmentEntriesContainer = (LinearLayout) rootView;

    return new FragmentEntriesBinding((LinearLayout) rootView, fragmentEntriesContainer);
  }
}
