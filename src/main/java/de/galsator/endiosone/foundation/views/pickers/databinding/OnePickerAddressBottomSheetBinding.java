/*
 * Binds the one_picker_address_bottom_sheet layout: a LinearLayout root holding a button, a
 * subtitle, a title and a text input layout with its edit text. Callers get an instance from
 * inflate, which loads and optionally attaches the layout, or from bind on an already inflated
 * root. bind looks up the five children in a fixed order and throws a NullPointerException naming
 * the first absent one. A returned binding therefore has no null fields.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

public final class OnePickerAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton oneAddressBottomSheetPickerButton;

  @NonNull
  public final OneTextView oneAddressBottomSheetPickerSubtitle;

  /**
   * The input layout wrapper. The edit text below is looked up separately by its own id rather
   * than taken from this wrapper.
   */
  @NonNull
  public final OneTextInputLayout oneAddressBottomSheetPickerTextLayout;

  @NonNull
  public final OneTextInputEditText oneAddressBottomSheetPickerTextView;

  @NonNull
  public final OneTextView oneAddressBottomSheetPickerTitle;

  private OnePickerAddressBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull OneButton oneAddressBottomSheetPickerButton,
      @NonNull OneTextView oneAddressBottomSheetPickerSubtitle,
      @NonNull OneTextInputLayout oneAddressBottomSheetPickerTextLayout,
      @NonNull OneTextInputEditText oneAddressBottomSheetPickerTextView,
      @NonNull OneTextView oneAddressBottomSheetPickerTitle) {
    this.rootView = rootView;
    this.oneAddressBottomSheetPickerButton = oneAddressBottomSheetPickerButton;
    this.oneAddressBottomSheetPickerSubtitle = oneAddressBottomSheetPickerSubtitle;
    this.oneAddressBottomSheetPickerTextLayout = oneAddressBottomSheetPickerTextLayout;
    this.oneAddressBottomSheetPickerTextView = oneAddressBottomSheetPickerTextView;
    this.oneAddressBottomSheetPickerTitle = oneAddressBottomSheetPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePickerAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is not attached, and the inflater does
    // not apply its root layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePickerAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false gives the root layout params from that parent
    // without attaching it. The explicit addView below attaches it only when requested, so the
    // root is added once.
    View root = inflater.inflate(R.layout.one_picker_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePickerAddressBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Lookups run button, subtitle, text layout, text view, title. If the text layout and the
    // title are both missing, the error names the text layout, because the first null breaks out
    // and id keeps its value.
    missingId: {
      id = R.id.one_address_bottom_sheet_picker_button;
      OneButton oneAddressBottomSheetPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (oneAddressBottomSheetPickerButton == null) {
        break missingId;
      }

      id = R.id.one_address_bottom_sheet_picker_subtitle;
      OneTextView oneAddressBottomSheetPickerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (oneAddressBottomSheetPickerSubtitle == null) {
        break missingId;
      }

      id = R.id.one_address_bottom_sheet_picker_text_layout;
      OneTextInputLayout oneAddressBottomSheetPickerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneAddressBottomSheetPickerTextLayout == null) {
        break missingId;
      }

      id = R.id.one_address_bottom_sheet_picker_text_view;
      OneTextInputEditText oneAddressBottomSheetPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneAddressBottomSheetPickerTextView == null) {
        break missingId;
      }

      id = R.id.one_address_bottom_sheet_picker_title;
      OneTextView oneAddressBottomSheetPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneAddressBottomSheetPickerTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so the cast of rootView is the only remaining point of
      // failure; it throws ClassCastException for a root that is not a LinearLayout.
      return new OnePickerAddressBottomSheetBinding((LinearLayout) rootView,
          oneAddressBottomSheetPickerButton, oneAddressBottomSheetPickerSubtitle,
          oneAddressBottomSheetPickerTextLayout, oneAddressBottomSheetPickerTextView,
          oneAddressBottomSheetPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
