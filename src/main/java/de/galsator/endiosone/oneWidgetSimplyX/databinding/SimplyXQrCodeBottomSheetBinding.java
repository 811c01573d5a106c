/*
 * Binds the QR code bottom sheet layout: background, handle, close button, title, name, card
 * number with its label, and a QR image with a progress bar. inflate loads the layout and passes
 * its root to bind. bind resolves each child by ID in a fixed order and returns a binding whose
 * fields are all non-null, or throws with the first missing ID. The sheet's main layout is the
 * root itself, so it is reachable both through getRoot and through simplyXQrCodeSheetMainLayout.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class SimplyXQrCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View simplyXQrCodeSheetBackgroundView;

  @NonNull
  public final OneTextView simplyXQrCodeSheetCardNumberLabelTextView;

  @NonNull
  public final OneTextView simplyXQrCodeSheetCardNumberTextView;

  @NonNull
  public final ImageButton simplyXQrCodeSheetCloseButton;

  @NonNull
  public final View simplyXQrCodeSheetHandle;

  /**
   * Same object as the root. It is not looked up, because findChildViewById only searches the
   * views below the root and would not match the root itself.
   */
  @NonNull
  public final ConstraintLayout simplyXQrCodeSheetMainLayout;

  @NonNull
  public final OneTextView simplyXQrCodeSheetNameTextView;

  @NonNull
  public final ImageView simplyXQrCodeSheetQrCodeImageView;

  @NonNull
  public final ProgressBar simplyXQrCodeSheetQrCodeProgressBar;

  @NonNull
  public final OneTextView simplyXQrCodeSheetTitle;

  /**
   * Private; bind is the only caller and supplies only views it has already checked for null.
   */
  private SimplyXQrCodeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View simplyXQrCodeSheetBackgroundView,
      @NonNull OneTextView simplyXQrCodeSheetCardNumberLabelTextView,
      @NonNull OneTextView simplyXQrCodeSheetCardNumberTextView,
      @NonNull ImageButton simplyXQrCodeSheetCloseButton, @NonNull View simplyXQrCodeSheetHandle,
      @NonNull ConstraintLayout simplyXQrCodeSheetMainLayout,
      @NonNull OneTextView simplyXQrCodeSheetNameTextView,
      @NonNull ImageView simplyXQrCodeSheetQrCodeImageView,
      @NonNull ProgressBar simplyXQrCodeSheetQrCodeProgressBar,
      @NonNull OneTextView simplyXQrCodeSheetTitle) {
    this.rootView = rootView;
    this.simplyXQrCodeSheetBackgroundView = simplyXQrCodeSheetBackgroundView;
    this.simplyXQrCodeSheetCardNumberLabelTextView = simplyXQrCodeSheetCardNumberLabelTextView;
    this.simplyXQrCodeSheetCardNumberTextView = simplyXQrCodeSheetCardNumberTextView;
    this.simplyXQrCodeSheetCloseButton = simplyXQrCodeSheetCloseButton;
    this.simplyXQrCodeSheetHandle = simplyXQrCodeSheetHandle;
    this.simplyXQrCodeSheetMainLayout = simplyXQrCodeSheetMainLayout;
    this.simplyXQrCodeSheetNameTextView = simplyXQrCodeSheetNameTextView;
    this.simplyXQrCodeSheetQrCodeImageView = simplyXQrCodeSheetQrCodeImageView;
    this.simplyXQrCodeSheetQrCodeProgressBar = simplyXQrCodeSheetQrCodeProgressBar;
    this.simplyXQrCodeSheetTitle = simplyXQrCodeSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplyXQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplyXQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the sheet's own top-level view;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.simply_x_qr_code_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplyXQrCodeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A break exits this block with id set to the lookup that failed, and the code below reports
    // it. For example, if the name text view is missing, the first five lookups and the root cast
    // succeed, id becomes simply_x_qr_code_sheet_name_text_view, and the image, progress bar and
    // title lookups are skipped.
    missingId: {
      id = R.id.simply_x_qr_code_sheet_background_view;
      View simplyXQrCodeSheetBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetBackgroundView == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_card_number_label_text_view;
      OneTextView simplyXQrCodeSheetCardNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetCardNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_card_number_text_view;
      OneTextView simplyXQrCodeSheetCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_close_button;
      ImageButton simplyXQrCodeSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_handle;
      View simplyXQrCodeSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetHandle == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. The cast throws ClassCastException if the
      // root is not a ConstraintLayout. It only runs after the first five lookups succeed, so a
      // missing earlier child is reported before a wrong root type.
      ConstraintLayout simplyXQrCodeSheetMainLayout = (ConstraintLayout) rootView;

      id = R.id.simply_x_qr_code_sheet_name_text_view;
      OneTextView simplyXQrCodeSheetNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetNameTextView == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_qrCode_image_view;
      ImageView simplyXQrCodeSheetQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_qrCode_progressBar;
      ProgressBar simplyXQrCodeSheetQrCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetQrCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.simply_x_qr_code_sheet_title;
      OneTextView simplyXQrCodeSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (simplyXQrCodeSheetTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object as
      // simplyXQrCodeSheetMainLayout.
      return new SimplyXQrCodeBottomSheetBinding((ConstraintLayout) rootView,
          simplyXQrCodeSheetBackgroundView, simplyXQrCodeSheetCardNumberLabelTextView,
          simplyXQrCodeSheetCardNumberTextView, simplyXQrCodeSheetCloseButton,
          simplyXQrCodeSheetHandle, simplyXQrCodeSheetMainLayout, simplyXQrCodeSheetNameTextView,
          simplyXQrCodeSheetQrCodeImageView, simplyXQrCodeSheetQrCodeProgressBar,
          simplyXQrCodeSheetTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the exception
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
