/*
 * Wraps the cancel dialog layout: inflate() builds the view tree from
 * R.layout.view_anyline_digital_cancel_dialog and hands it to bind(), which finds the image, the
 * negative and positive buttons, the text and the title beneath the root and stores them in final
 * fields. Callers either inflate through this class or pass an already inflated view to bind(). In
 * both cases a missing child stops construction with an exception, so every public field of a
 * returned object is set. getRoot() gives back the ConstraintLayout that all the child references
 * live under.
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

public final class ViewAnylineDigitalCancelDialogBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot() can return the narrower type without a cast by the
   * caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewAnylineDigitalCancelDialogImage;

  @NonNull
  public final OneButton viewAnylineDigitalCancelDialogNegative;

  @NonNull
  public final OneButton viewAnylineDigitalCancelDialogPositive;

  @NonNull
  public final OneTextView viewAnylineDigitalCancelDialogText;

  @NonNull
  public final OneTextView viewAnylineDigitalCancelDialogTitle;

  /**
   * Private so instances come only from bind(), after every child lookup has succeeded.
   */
  private ViewAnylineDigitalCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewAnylineDigitalCancelDialogImage,
      @NonNull OneButton viewAnylineDigitalCancelDialogNegative,
      @NonNull OneButton viewAnylineDigitalCancelDialogPositive,
      @NonNull OneTextView viewAnylineDigitalCancelDialogText,
      @NonNull OneTextView viewAnylineDigitalCancelDialogTitle) {
    this.rootView = rootView;
    this.viewAnylineDigitalCancelDialogImage = viewAnylineDigitalCancelDialogImage;
    this.viewAnylineDigitalCancelDialogNegative = viewAnylineDigitalCancelDialogNegative;
    this.viewAnylineDigitalCancelDialogPositive = viewAnylineDigitalCancelDialogPositive;
    this.viewAnylineDigitalCancelDialogText = viewAnylineDigitalCancelDialogText;
    this.viewAnylineDigitalCancelDialogTitle = viewAnylineDigitalCancelDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a parent's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own root
    // rather than the parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_anyline_digital_cancel_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalCancelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID that failed;
      // with both the negative button and the text missing, the negative button's ID is reported
      // because it is checked first.
      id = R.id.view_anyline_digital_cancel_dialog_image;
      AppCompatImageView viewAnylineDigitalCancelDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalCancelDialogImage == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_cancel_dialog_negative;
      OneButton viewAnylineDigitalCancelDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalCancelDialogNegative == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_cancel_dialog_positive;
      OneButton viewAnylineDigitalCancelDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalCancelDialogPositive == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_cancel_dialog_text;
      OneTextView viewAnylineDigitalCancelDialogText = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalCancelDialogText == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_cancel_dialog_title;
      OneTextView viewAnylineDigitalCancelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalCancelDialogTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewAnylineDigitalCancelDialogBinding((ConstraintLayout) rootView,
          viewAnylineDigitalCancelDialogImage, viewAnylineDigitalCancelDialogNegative,
          viewAnylineDigitalCancelDialogPositive, viewAnylineDigitalCancelDialogText,
          viewAnylineDigitalCancelDialogTitle);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
