/*
 * Binds the views of the bottom_sheet_error layout, a MaterialCardView holding a negative button,
 * a positive button, a rounded image, a description and a title. Either inflate overload builds
 * the tree and hands it to bind, which finds each child by id and passes them all to the private
 * constructor. Callers then use the final fields and getRoot rather than searching the tree
 * themselves. A binding is never created with a missing child, because bind throws first.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentRoundedImageView;

public final class BottomSheetErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final OneButton btnNegative;

  @NonNull
  public final OneButton btnPositive;

  @NonNull
  public final OneViewComponentRoundedImageView ivBottomSheetImage;

  @NonNull
  public final OneTextView tvDescription;

  @NonNull
  public final OneTextView tvTitle;

  /**
   * Only bind calls this, and only with views it has already checked are non-null.
   */
  private BottomSheetErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull OneButton btnNegative, @NonNull OneButton btnPositive,
      @NonNull OneViewComponentRoundedImageView ivBottomSheetImage,
      @NonNull OneTextView tvDescription, @NonNull OneTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBottomSheetImage = ivBottomSheetImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the card gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the card, while parent still shapes its
    // layout params; if attachToParent is true, the addView below adds it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, and the first null one jumps past the return to the throw
    // below.
    missingId: {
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

      id = R.id.ivBottomSheetImage;
      OneViewComponentRoundedImageView ivBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      OneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a MaterialCardView, or a
      // ClassCastException follows.
      return new BottomSheetErrorBinding((MaterialCardView) rootView, btnNegative, btnPositive,
          ivBottomSheetImage, tvDescription, tvTitle);
    }
    // Reports the missing view by its resource name and not its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
