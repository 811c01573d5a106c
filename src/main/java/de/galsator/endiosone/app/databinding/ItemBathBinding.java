/*
 * Wraps the item_bath layout, whose only view is a BathRadioButton that serves as both the root
 * and rbPool. inflate builds the view and bind casts it, with no id lookups.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.BathRadioButton;

public final class ItemBathBinding implements ViewBinding {
  @NonNull
  private final BathRadioButton rootView;

  @NonNull
  public final BathRadioButton rbPool;

  private ItemBathBinding(@NonNull BathRadioButton rootView, @NonNull BathRadioButton rbPool) {
    this.rootView = rootView;
    this.rbPool = rbPool;
  }

  @Override
  @NonNull
  public BathRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters while still returning the button itself. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_bath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBathBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rbPool and rootView end up as the same object, so changes through either field affect the
    // one button.
    BathRadioButton rbPool = (BathRadioButton) rootView;

    return new ItemBathBinding((BathRadioButton) rootView, rbPool);
  }
}
