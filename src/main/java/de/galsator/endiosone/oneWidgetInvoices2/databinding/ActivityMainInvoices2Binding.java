/*
 * Inflates or binds the main invoices activity layout and exposes its navigation host container
 * and toolbar as typed fields. Both inflate overloads end in bind, which looks up each required
 * view under the root and builds the object only when all are found; otherwise it throws
 * NullPointerException naming the missing resource. getRoot returns the root, which must be a
 * ConstraintLayout.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class ActivityMainInvoices2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView invoices2NavHostFragment;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityMainInvoices2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView invoices2NavHostFragment, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.invoices2NavHostFragment = invoices2NavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainInvoices2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainInvoices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without adding it; attaching happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_invoices2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainInvoices2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Views are checked in field order and id always holds the one last looked up, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.invoices2NavHostFragment;
      FragmentContainerView invoices2NavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (invoices2NavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast.
      return new ActivityMainInvoices2Binding((ConstraintLayout) rootView,
          invoices2NavHostFragment, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
