/*
 * Binds a layout whose root view is itself a single ImageButton, so there are no children to look
 * up. bind simply casts the root, and the one public field refers to the same button that getRoot
 * returns. inflate creates the button and hands it to bind, like the other bindings.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetBankData2.R;

/**
 * A view binding class for the layout file css_bank_data_view_image_button.xml.
 * It provides type-safe access to views declared in the XML layout file.
 */
public final class CssBankDataViewImageButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton viewSummaryImageEdit;

  private CssBankDataViewImageButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton viewSummaryImageEdit) {
    this.rootView = rootView;
    this.viewSummaryImageEdit = viewSummaryImageEdit;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataViewImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataViewImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ImageButton itself, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.css_bank_data_view_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataViewImageButtonBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the per-ID lookups of other bindings; it is the only
    // failure path before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root reference is reused, so viewSummaryImageEdit and getRoot always return one
    // object. A root that is not an ImageButton causes a ClassCastException here.
    ImageButton viewSummaryImageEdit = (ImageButton) rootView;

    return new CssBankDataViewImageButtonBinding((ImageButton) rootView, viewSummaryImageEdit);
  }
}
