/*
 * Binds the card-scanning layout, a ScrollView root containing a scanner view, a manual-scan
 * button, a camera preview card and two text views, to typed public fields. The inflate overloads
 * inflate R.layout.fragment_smart_loyalty_scan_card and pass the root to bind. bind looks up the
 * five children in a fixed order and either constructs the binding or throws, naming the first
 * missing ID. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.scanning.OneScannerView;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public final class FragmentSmartLoyaltyScanCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up under R.id.scannerView, the first ID bind checks, so a layout lacking it fails on
   * this ID before any other.
   */
  @NonNull
  public final OneScannerView scannerView;

  @NonNull
  public final OneButton smartLoyaltyScanCardButtonScanManually;

  @NonNull
  public final CardView smartLoyaltyScanCardCameraPreviewLayout;

  @NonNull
  public final OneTextView smartLoyaltyScanCardDescription;

  @NonNull
  public final OneTextView smartLoyaltyScanCardHeadline;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FragmentSmartLoyaltyScanCardBinding(@NonNull ScrollView rootView,
      @NonNull OneScannerView scannerView,
      @NonNull OneButton smartLoyaltyScanCardButtonScanManually,
      @NonNull CardView smartLoyaltyScanCardCameraPreviewLayout,
      @NonNull OneTextView smartLoyaltyScanCardDescription,
      @NonNull OneTextView smartLoyaltyScanCardHeadline) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.smartLoyaltyScanCardButtonScanManually = smartLoyaltyScanCardButtonScanManually;
    this.smartLoyaltyScanCardCameraPreviewLayout = smartLoyaltyScanCardCameraPreviewLayout;
    this.smartLoyaltyScanCardDescription = smartLoyaltyScanCardDescription;
    this.smartLoyaltyScanCardHeadline = smartLoyaltyScanCardHeadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLoyaltyScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLoyaltyScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches the root when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_loyalty_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLoyaltyScanCardBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the first missing ID is reported.
    int id;
    // A break out of this block skips the return and reaches the error path, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.scannerView;
      OneScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_scan_card_button_scan_manually;
      OneButton smartLoyaltyScanCardButtonScanManually = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyScanCardButtonScanManually == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_scan_card_camera_preview_layout;
      CardView smartLoyaltyScanCardCameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyScanCardCameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_scan_card_description;
      OneTextView smartLoyaltyScanCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyScanCardDescription == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_scan_card_headline;
      OneTextView smartLoyaltyScanCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyScanCardHeadline == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five children are found, so a missing child
      // is reported before a wrong root type would raise a ClassCastException.
      return new FragmentSmartLoyaltyScanCardBinding((ScrollView) rootView, scannerView,
          smartLoyaltyScanCardButtonScanManually, smartLoyaltyScanCardCameraPreviewLayout,
          smartLoyaltyScanCardDescription, smartLoyaltyScanCardHeadline);
    }
    // For example, a missing headline yields a message ending in
    // id/smart_loyalty_scan_card_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
