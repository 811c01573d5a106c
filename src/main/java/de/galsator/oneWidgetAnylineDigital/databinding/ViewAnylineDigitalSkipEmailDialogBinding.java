/*
 * Wraps the skip email dialog layout, pairing the inflated ConstraintLayout root with its image,
 * negative and positive buttons, text and title. inflate() builds the tree from
 * R.layout.view_anyline_digital_skip_email_dialog and delegates to bind(), which searches beneath
 * the root for each child in a fixed order and builds the object only when all five are present.
 * If any is absent the method throws instead of returning, so a returned object never has a null
 * field.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class ViewAnylineDigitalSkipEmailDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot() returns it without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewAnylineDigitalSkipEmailDialogImage;

  @NonNull
  public final OneButton viewAnylineDigitalSkipEmailDialogNegative;

  @NonNull
  public final OneButton viewAnylineDigitalSkipEmailDialogPositive;

  @NonNull
  public final OneTextView viewAnylineDigitalSkipEmailDialogText;

  @NonNull
  public final OneTextView viewAnylineDigitalSkipEmailDialogTitle;

  /**
   * Private: bind() is the only path in, and it calls this only once all lookups have succeeded.
   */
  private ViewAnylineDigitalSkipEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewAnylineDigitalSkipEmailDialogImage,
      @NonNull OneButton viewAnylineDigitalSkipEmailDialogNegative,
      @NonNull OneButton viewAnylineDigitalSkipEmailDialogPositive,
      @NonNull OneTextView viewAnylineDigitalSkipEmailDialogText,
      @NonNull OneTextView viewAnylineDigitalSkipEmailDialogTitle) {
    this.rootView = rootView;
    this.viewAnylineDigitalSkipEmailDialogImage = viewAnylineDigitalSkipEmailDialogImage;
    this.viewAnylineDigitalSkipEmailDialogNegative = viewAnylineDigitalSkipEmailDialogNegative;
    this.viewAnylineDigitalSkipEmailDialogPositive = viewAnylineDigitalSkipEmailDialogPositive;
    this.viewAnylineDigitalSkipEmailDialogText = viewAnylineDigitalSkipEmailDialogText;
    this.viewAnylineDigitalSkipEmailDialogTitle = viewAnylineDigitalSkipEmailDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalSkipEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalSkipEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate() return the layout root rather than parent; parent is
    // still passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.view_anyline_digital_skip_email_dialog, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalSkipEmailDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The first failed lookup breaks out with id holding its ID and the lookups after it are
      // skipped, so if image and title are both missing only the image is reported.
      id = R.id.view_anyline_digital_skip_email_dialog_image;
      // findChildViewById searches the children of rootView, not rootView itself; the result is
      // cast to the declared type, so a view of another type under this ID fails with
      // ClassCastException.
      AppCompatImageView viewAnylineDigitalSkipEmailDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalSkipEmailDialogImage == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_skip_email_dialog_negative;
      OneButton viewAnylineDigitalSkipEmailDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalSkipEmailDialogNegative == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_skip_email_dialog_positive;
      OneButton viewAnylineDigitalSkipEmailDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalSkipEmailDialogPositive == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_skip_email_dialog_text;
      OneTextView viewAnylineDigitalSkipEmailDialogText = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalSkipEmailDialogText == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_skip_email_dialog_title;
      OneTextView viewAnylineDigitalSkipEmailDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalSkipEmailDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewAnylineDigitalSkipEmailDialogBinding((ConstraintLayout) rootView,
          viewAnylineDigitalSkipEmailDialogImage, viewAnylineDigitalSkipEmailDialogNegative,
          viewAnylineDigitalSkipEmailDialogPositive, viewAnylineDigitalSkipEmailDialogText,
          viewAnylineDigitalSkipEmailDialogTitle);
    }
    // The numeric ID is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
