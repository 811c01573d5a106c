/*
 * Binds the scanner layout, whose root is itself the OneScannerView, so bind does no child
 * lookups. inflate loads the layout detached, adds it to the parent when asked, and hands it to
 * bind, which checks for null and casts.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.scanning.OneScannerView;
import de.galsator.endiosone.oneWidgetHeimweglotse.R;

public final class OneWidgetHeimweglotseScannerBinding implements ViewBinding {
  @NonNull
  private final OneScannerView rootView;

  @NonNull
  public final OneScannerView scannerView;

  private OneWidgetHeimweglotseScannerBinding(@NonNull OneScannerView rootView,
      @NonNull OneScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public OneScannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetHeimweglotseScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetHeimweglotseScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_heimweglotse_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetHeimweglotseScannerBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root, because there is no child lookup that would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneScannerView scannerView = (OneScannerView) rootView;

    // rootView and scannerView are the same object, so getRoot() and the scannerView field return
    // the same view.
    return new OneWidgetHeimweglotseScannerBinding((OneScannerView) rootView, scannerView);
  }
}
