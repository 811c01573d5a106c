/*
 * Binds the fragment_tickets_picker_dialogue layout: a ConstraintLayout holding a title, a
 * message, a text input layout with its edit field, and positive and negative buttons. Inflation
 * yields the root, and bind finds the six children by id before building the holder, so every
 * field is set once the constructor runs. A missing child stops binding with a
 * NullPointerException naming the first absent id in lookup order.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;

@SuppressWarnings("unused")
public final class FragmentTicketsPickerDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton btnNegative;

  @NonNull
  public final OneButton btnPositive;

  /**
   * Found by its own id, independently of textInputLayout; bind does not check that it sits inside
   * that layout.
   */
  @NonNull
  public final OneTextInputEditText editTextView;

  @NonNull
  public final OneTextInputLayout textInputLayout;

  @NonNull
  public final OneTextView tvMessage;

  @NonNull
  public final OneTextView tvTitle;

  private FragmentTicketsPickerDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton btnNegative, @NonNull OneButton btnPositive,
      @NonNull OneTextInputEditText editTextView, @NonNull OneTextInputLayout textInputLayout,
      @NonNull OneTextView tvMessage, @NonNull OneTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editTextView = editTextView;
    this.textInputLayout = textInputLayout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsPickerDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsPickerDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when asked, so bind always receives the
    // ConstraintLayout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tickets_picker_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsPickerDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btnNegative is searched first, so a layout lacking both buttons reports btnNegative.
      id = R.id.btnNegative;
      OneButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      OneButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.editTextView;
      OneTextInputEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      OneTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      OneTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      OneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow field order; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentTicketsPickerDialogueBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, editTextView, textInputLayout, tvMessage, tvTitle);
    }
    // For example, if only tvTitle is absent, id was last set to R.id.tvTitle, and the message
    // ends with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
