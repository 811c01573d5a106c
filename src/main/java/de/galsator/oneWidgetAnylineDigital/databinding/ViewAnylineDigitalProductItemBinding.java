/*
 * Binds the product item layout whose root is a ProductRadioButton; inflate() builds it from
 * R.layout.view_anyline_digital_product_item and bind() wraps that root without looking up any
 * children, so getRoot() is the only access to the view.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineDigital.ui.views.ProductRadioButton;

public final class ViewAnylineDigitalProductItemBinding implements ViewBinding {
  @NonNull
  private final ProductRadioButton rootView;

  private ViewAnylineDigitalProductItemBinding(@NonNull ProductRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so root stays the item view itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_anyline_digital_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalProductItemBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull gives no runtime guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewAnylineDigitalProductItemBinding((ProductRadioButton) rootView);
  }
}
