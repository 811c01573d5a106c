/*
 * Wraps the item_invoice layout, exposing its ConstraintLayout root and a single LinearLayout
 * container found under it. inflate always ends in bind, and bind returns an instance only when
 * the container is found, so both fields are non-null after construction.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInvoicesLinearLayout;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerInvoicesLinearLayout) {
    this.rootView = rootView;
    this.containerInvoicesLinearLayout = containerInvoicesLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only lends layout params; the explicit
    // addView attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding R.id.containerInvoicesLinearLayout, which
    // the code after the block turns into a resource name for the exception message.
    missingId: {
      id = R.id.containerInvoicesLinearLayout;
      LinearLayout containerInvoicesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerInvoicesLinearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, containerInvoicesLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
