/*
 * Wraps the item_time_slot layout, a single OneListItemSmallView that is both the root and the
 * only exposed view. inflate builds it and optionally adds it to a parent, and bind casts it
 * without any id lookups.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView;

public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final OneListItemSmallView rootView;

  private ItemTimeSlotBinding(@NonNull OneListItemSmallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneListItemSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the OneListItemSmallView itself comes back, while passing parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemTimeSlotBinding((OneListItemSmallView) rootView);
  }
}
