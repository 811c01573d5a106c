/*
 * Wraps the centered info layout by inflating it or taking an already inflated root, then looking
 * up the button, description, image, progress bar and title by ID. The views are held as final
 * fields next to the root. Both inflate overloads end in bind, and the constructor is private, so
 * every instance has passed the same lookup. Lookups run in a fixed order, and the first view that
 * is absent stops the binding with an exception naming its resource.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsViewInfoCenteredBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails at that cast and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton cssContractsViewInfoCenteredButton;

  @NonNull
  public final OneTextView cssContractsViewInfoCenteredDescription;

  @NonNull
  public final ImageView cssContractsViewInfoCenteredImage;

  @NonNull
  public final ProgressBar cssContractsViewInfoCenteredProgressBar;

  @NonNull
  public final OneTextView cssContractsViewInfoCenteredTitle;

  /**
   * Called only from bind after all five lookups returned a view, so no argument reaching here is
   * null.
   */
  private CssContractsViewInfoCenteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton cssContractsViewInfoCenteredButton,
      @NonNull OneTextView cssContractsViewInfoCenteredDescription,
      @NonNull ImageView cssContractsViewInfoCenteredImage,
      @NonNull ProgressBar cssContractsViewInfoCenteredProgressBar,
      @NonNull OneTextView cssContractsViewInfoCenteredTitle) {
    this.rootView = rootView;
    this.cssContractsViewInfoCenteredButton = cssContractsViewInfoCenteredButton;
    this.cssContractsViewInfoCenteredDescription = cssContractsViewInfoCenteredDescription;
    this.cssContractsViewInfoCenteredImage = cssContractsViewInfoCenteredImage;
    this.cssContractsViewInfoCenteredProgressBar = cssContractsViewInfoCenteredProgressBar;
    this.cssContractsViewInfoCenteredTitle = cssContractsViewInfoCenteredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsViewInfoCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to build parameters
    // from, and the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsViewInfoCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout parameters are built. Attaching stays
    // false here and is done below, so the inflater returns the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.css_contracts_view_info_centered, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsViewInfoCenteredBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.css_contracts_view_info_centered_button;
      OneButton cssContractsViewInfoCenteredButton = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewInfoCenteredButton == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_info_centered_description;
      OneTextView cssContractsViewInfoCenteredDescription = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewInfoCenteredDescription == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_info_centered_image;
      ImageView cssContractsViewInfoCenteredImage = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewInfoCenteredImage == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_info_centered_progress_bar;
      ProgressBar cssContractsViewInfoCenteredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewInfoCenteredProgressBar == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_info_centered_title;
      OneTextView cssContractsViewInfoCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewInfoCenteredTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new CssContractsViewInfoCenteredBinding((ConstraintLayout) rootView,
          cssContractsViewInfoCenteredButton, cssContractsViewInfoCenteredDescription,
          cssContractsViewInfoCenteredImage, cssContractsViewInfoCenteredProgressBar,
          cssContractsViewInfoCenteredTitle);
    }
    // Reached only through a break. For example, if the image lookup failed, id still holds the
    // image ID and the message ends with its full resource name. getResourceName throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
