/*
 * Gives typed access to the QR widget's details screen: a ScrollView root containing a
 * LinearLayout container, a title, a description, an image and a start-scan button. bind looks up
 * the five children in a fixed order: container, description, image, title, button. It stops at
 * the first one missing, so the exception reports the earliest absent id in that order. The holder
 * exposes every view as a public final field and is built only after all five lookups succeed.
 */
package de.galsator.endiosone.oneWidgetQR.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetQR.R;

public final class OneWidgetQrDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OneTextView scannerDescription;

  @NonNull
  public final ImageView scannerImage;

  @NonNull
  public final OneTextView scannerTitle;

  @NonNull
  public final OneButton startScanButton;

  private OneWidgetQrDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull OneTextView scannerDescription,
      @NonNull ImageView scannerImage, @NonNull OneTextView scannerTitle,
      @NonNull OneButton startScanButton) {
    this.rootView = rootView;
    this.container = container;
    this.scannerDescription = scannerDescription;
    this.scannerImage = scannerImage;
    this.scannerTitle = scannerTitle;
    this.startScanButton = startScanButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetQrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetQrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent,
    // while the call still returns the root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_qr_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetQrDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id pointing at the view
    // that failed. For example, if only scannerImage is absent, container and description pass and
    // the error names scannerImage.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scannerDescription;
      OneTextView scannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (scannerDescription == null) {
        break missingId;
      }

      id = R.id.scannerImage;
      ImageView scannerImage = ViewBindings.findChildViewById(rootView, id);
      if (scannerImage == null) {
        break missingId;
      }

      id = R.id.scannerTitle;
      OneTextView scannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerTitle == null) {
        break missingId;
      }

      id = R.id.startScanButton;
      OneButton startScanButton = ViewBindings.findChildViewById(rootView, id);
      if (startScanButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ScrollView.
      return new OneWidgetQrDetailsBinding((ScrollView) rootView, container, scannerDescription,
          scannerImage, scannerTitle, startScanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
