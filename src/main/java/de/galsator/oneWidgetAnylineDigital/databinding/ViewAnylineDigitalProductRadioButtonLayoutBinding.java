/*
 * Binds the product radio button layout, whose root is a OneItemInfoRowView; inflate() builds it
 * from R.layout.view_anyline_digital_product_radio_button_layout and bind() exposes that root
 * twice, through getRoot() and through viewAntlineMeterInfoRow.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class ViewAnylineDigitalProductRadioButtonLayoutBinding implements
    ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final OneItemInfoRowView viewAntlineMeterInfoRow;

  private ViewAnylineDigitalProductRadioButtonLayoutBinding(
      @NonNull OneItemInfoRowView rootView,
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
  public static ViewAnylineDigitalProductRadioButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalProductRadioButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own view; attaching, when requested, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_anyline_digital_product_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalProductRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly since @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root itself is cast, so a root of another type throws
    // ClassCastException here.
    OneItemInfoRowView viewAntlineMeterInfoRow = (OneItemInfoRowView) rootView;

    return new ViewAnylineDigitalProductRadioButtonLayoutBinding((OneItemInfoRowView) rootView,
        viewAntlineMeterInfoRow);
  }
}
