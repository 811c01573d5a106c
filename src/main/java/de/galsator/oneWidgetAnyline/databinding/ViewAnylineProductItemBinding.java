/*
 * Binds the product item layout, whose root is a ProductRadioButton with no named children, so the
 * binding holds only the root. Inflation goes through bind, which checks the view for null and
 * casts it.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnyline.ui.views.ProductRadioButton;

public final class ViewAnylineProductItemBinding implements ViewBinding {
  @NonNull
  private final ProductRadioButton rootView;

  private ViewAnylineProductItemBinding(@NonNull ProductRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_anyline_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineProductItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProductRadioButton throws a ClassCastException here.
    return new ViewAnylineProductItemBinding((ProductRadioButton) rootView);
  }
}
