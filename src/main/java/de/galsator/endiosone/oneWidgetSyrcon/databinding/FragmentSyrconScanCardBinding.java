/*
 * Holds typed references to the fragment_syrcon_scan_card layout: a ScrollView root containing a
 * OneScannerView, a CardView, a OneButton and two OneTextViews. The inflate overloads inflate the
 * layout and pass it to bind, which also works on an existing view. bind locates the five children
 * in a fixed order and constructs the binding only when all are present, so no public field is
 * ever null.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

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
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconScanCardBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the incoming view to ScrollView, so the layout root must be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is bound to R.id.scannerView, the only id in this layout without the syrcon_ prefix, so a
   * missing scanner is reported under that name.
   */
  @NonNull
  public final OneScannerView scannerView;

  @NonNull
  public final OneButton syrconScanCardButtonScanManually;

  @NonNull
  public final CardView syrconScanCardCameraPreviewLayout;

  @NonNull
  public final OneTextView syrconScanCardDescription;

  @NonNull
  public final OneTextView syrconScanCardHeadline;

  private FragmentSyrconScanCardBinding(@NonNull ScrollView rootView,
      @NonNull OneScannerView scannerView, @NonNull OneButton syrconScanCardButtonScanManually,
      @NonNull CardView syrconScanCardCameraPreviewLayout,
      @NonNull OneTextView syrconScanCardDescription,
      @NonNull OneTextView syrconScanCardHeadline) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.syrconScanCardButtonScanManually = syrconScanCardButtonScanManually;
    this.syrconScanCardCameraPreviewLayout = syrconScanCardCameraPreviewLayout;
    this.syrconScanCardDescription = syrconScanCardDescription;
    this.syrconScanCardHeadline = syrconScanCardHeadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_syrcon_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconScanCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This is checked first. The lookups here run in alphabetical order of id name, and
      // scannerView sorts ahead of every syrcon_ id.
      id = R.id.scannerView;
      OneScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.syrcon_scan_card_button_scan_manually;
      OneButton syrconScanCardButtonScanManually = ViewBindings.findChildViewById(rootView, id);
      if (syrconScanCardButtonScanManually == null) {
        break missingId;
      }

      id = R.id.syrcon_scan_card_camera_preview_layout;
      CardView syrconScanCardCameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconScanCardCameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_scan_card_description;
      OneTextView syrconScanCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (syrconScanCardDescription == null) {
        break missingId;
      }

      id = R.id.syrcon_scan_card_headline;
      OneTextView syrconScanCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (syrconScanCardHeadline == null) {
        break missingId;
      }

      // All five children were found. A root that is not a ScrollView throws ClassCastException at
      // this cast.
      return new FragmentSyrconScanCardBinding((ScrollView) rootView, scannerView,
          syrconScanCardButtonScanManually, syrconScanCardCameraPreviewLayout,
          syrconScanCardDescription, syrconScanCardHeadline);
    }
    // Example: if the scanner and button are found but the camera preview CardView is missing, id
    // is R.id.syrcon_scan_card_camera_preview_layout. The message then carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
