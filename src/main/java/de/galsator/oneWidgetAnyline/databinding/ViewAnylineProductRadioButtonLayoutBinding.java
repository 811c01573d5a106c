/*
 * Binds the product radio-button layout, whose root is a OneItemInfoRowView. The root and
 * viewAntlineMeterInfoRow are the same object, so bind needs no lookup, only a null check and a
 * cast. Both inflate overloads end in bind.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetAnyline.R;

public final class ViewAnylineProductRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  /**
   * This holds the same reference as rootView, so changes made through either one affect the
   * single root row.
   */
  @NonNull
  public final OneItemInfoRowView viewAntlineMeterInfoRow;

  private ViewAnylineProductRadioButtonLayoutBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView viewAntlineMeterInfoRow) {
    this.rootView = rootView;
    this.viewAntlineMeterInfoRow = viewAntlineMeterInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineProductRadioButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineProductRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but returns the row itself; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_anyline_product_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineProductRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // The non-null annotation is not checked at run time, so this gives a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    OneItemInfoRowView viewAntlineMeterInfoRow = (OneItemInfoRowView) rootView;

    return new ViewAnylineProductRadioButtonLayoutBinding((OneItemInfoRowView) rootView, viewAntlineMeterInfoRow);
  }
}
