/*
 * Binds the empty-state fragment layout: a ConstraintLayout root holding a ComposeView context
 * switch, a OneButton, an image and two OneTextViews for title and description. inflate always
 * delegates to bind, which looks up each child by id in a fixed order and returns a binding only
 * when all five are present; the first missing one aborts with a NullPointerException naming it.
 * The root itself is exposed twice, through getRoot() and as container.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class FragmentEmptyBinding implements ViewBinding {
  /**
   * Same object as container; kept separately to back getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView fragmentCssInvoicesContextSwitch;

  @NonNull
  public final OneButton fragmentCssInvoicesEmptyButton;

  @NonNull
  public final OneTextView fragmentCssInvoicesEmptyDescription;

  @NonNull
  public final ImageView fragmentCssInvoicesEmptyImage;

  @NonNull
  public final OneTextView fragmentCssInvoicesEmptyTitle;

  private FragmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ComposeView fragmentCssInvoicesContextSwitch,
      @NonNull OneButton fragmentCssInvoicesEmptyButton,
      @NonNull OneTextView fragmentCssInvoicesEmptyDescription,
      @NonNull ImageView fragmentCssInvoicesEmptyImage,
      @NonNull OneTextView fragmentCssInvoicesEmptyTitle) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentCssInvoicesContextSwitch = fragmentCssInvoicesContextSwitch;
    this.fragmentCssInvoicesEmptyButton = fragmentCssInvoicesEmptyButton;
    this.fragmentCssInvoicesEmptyDescription = fragmentCssInvoicesEmptyDescription;
    this.fragmentCssInvoicesEmptyImage = fragmentCssInvoicesEmptyImage;
    this.fragmentCssInvoicesEmptyTitle = fragmentCssInvoicesEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent is handled by addView below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Needs no lookup since container is the root itself; the cast also means rootView must be a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so a break leaves it pointing at the view that was
      // not found.
      id = R.id.fragment_css_invoices_context_switch;
      // The found view is returned as the declared variable type, so a view of another class under
      // this id fails on that implied cast.
      ComposeView fragmentCssInvoicesContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssInvoicesContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_invoices_empty_button;
      OneButton fragmentCssInvoicesEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssInvoicesEmptyButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_invoices_empty_description;
      OneTextView fragmentCssInvoicesEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssInvoicesEmptyDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_invoices_empty_image;
      ImageView fragmentCssInvoicesEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssInvoicesEmptyImage == null) {
        break missingId;
      }

      id = R.id.fragment_css_invoices_empty_title;
      OneTextView fragmentCssInvoicesEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssInvoicesEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView is passed both as the root and as
      // container.
      return new FragmentEmptyBinding((ConstraintLayout) rootView, container,
          fragmentCssInvoicesContextSwitch, fragmentCssInvoicesEmptyButton,
          fragmentCssInvoicesEmptyDescription, fragmentCssInvoicesEmptyImage,
          fragmentCssInvoicesEmptyTitle);
    }
    // Example: a layout lacking the title view breaks out with id set to
    // R.id.fragment_css_invoices_empty_title, so the message ends in that resource's
    // id/fragment_css_invoices_empty_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
