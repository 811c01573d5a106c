/*
 * Binds the edit-payment view: a ConstraintLayout root with decrease and increase texts, an info
 * icon, a hint, a title and a text input. Both the input's layout and its edit text are exposed.
 * inflate creates the tree and optionally attaches it to parent. bind then finds all seven
 * children by id in the order they are declared, and returns a binding only if every one exists.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundImageView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingViewEditPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView editPaymentDecreaseText;

  @NonNull
  public final OneTextView editPaymentIncreaseText;

  @NonNull
  public final RoundImageView infoIcon;

  @NonNull
  public final OneTextView newPaymentHint;

  /**
   * The input container. The edit text below is a separate required lookup, so both must exist
   * under their own ids.
   */
  @NonNull
  public final OneTextInputLayout newPaymentInputLayout;

  /**
   * Looked up from the root rather than through newPaymentInputLayout, since findChildViewById
   * searches the whole tree below rootView.
   */
  @NonNull
  public final OneTextInputEditText newPaymentInputText;

  @NonNull
  public final OneTextView newPaymentTitle;

  private BudgetBillingViewEditPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView editPaymentDecreaseText,
      @NonNull OneTextView editPaymentIncreaseText, @NonNull RoundImageView infoIcon,
      @NonNull OneTextView newPaymentHint,
      @NonNull OneTextInputLayout newPaymentInputLayout,
      @NonNull OneTextInputEditText newPaymentInputText,
      @NonNull OneTextView newPaymentTitle) {
    this.rootView = rootView;
    this.editPaymentDecreaseText = editPaymentDecreaseText;
    this.editPaymentIncreaseText = editPaymentIncreaseText;
    this.infoIcon = infoIcon;
    this.newPaymentHint = newPaymentHint;
    this.newPaymentInputLayout = newPaymentInputLayout;
    this.newPaymentInputText = newPaymentInputText;
    this.newPaymentTitle = newPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingViewEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingViewEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only lends layout params. The addView call
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.budget_billing_view_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingViewEditPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // With seven lookups, the labeled block lets every failure share one exit instead of repeating
    // the throw. The order of the id assignments decides which view is reported when several are
    // absent; for example, edit_payment_decrease_text wins over all the others.
    missingId: {
      id = R.id.edit_payment_decrease_text;
      OneTextView editPaymentDecreaseText = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDecreaseText == null) {
        break missingId;
      }

      id = R.id.edit_payment_increase_text;
      OneTextView editPaymentIncreaseText = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentIncreaseText == null) {
        break missingId;
      }

      id = R.id.info_icon;
      RoundImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.new_payment_hint;
      OneTextView newPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentHint == null) {
        break missingId;
      }

      id = R.id.new_payment_input_layout;
      OneTextInputLayout newPaymentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentInputLayout == null) {
        break missingId;
      }

      id = R.id.new_payment_input_text;
      OneTextInputEditText newPaymentInputText = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentInputText == null) {
        break missingId;
      }

      id = R.id.new_payment_title;
      OneTextView newPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new BudgetBillingViewEditPaymentBinding((ConstraintLayout) rootView,
          editPaymentDecreaseText, editPaymentIncreaseText, infoIcon, newPaymentHint,
          newPaymentInputLayout, newPaymentInputText, newPaymentTitle);
    }
    // Translates the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
