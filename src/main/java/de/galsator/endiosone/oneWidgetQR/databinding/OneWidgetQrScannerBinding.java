/*
 * Gives typed access to the QR scanner layout, whose root view is itself the OneScannerView. There
 * are no child views to look up, so bind only checks for null and casts the root. The holder's
 * scannerView field and getRoot return the same object.
 */
package de.galsator.endiosone.oneWidgetQR.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.scanning.OneScannerView;
import de.galsator.endiosone.oneWidgetQR.R;

public final class OneWidgetQrScannerBinding implements ViewBinding {
  @NonNull
  private final OneScannerView rootView;

  @NonNull
  public final OneScannerView scannerView;

  private OneWidgetQrScannerBinding(@NonNull OneScannerView rootView,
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
  public static OneWidgetQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetQrScannerBinding bind(@NonNull View rootView) {
    // Explicit guard despite the annotation, so a null root fails with a NullPointerException
    // named rootView. Without it, the cast alone would let a null root through and produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneScannerView oneScannerView = (OneScannerView) rootView;
    return new OneWidgetQrScannerBinding(oneScannerView, oneScannerView);
  }
}
