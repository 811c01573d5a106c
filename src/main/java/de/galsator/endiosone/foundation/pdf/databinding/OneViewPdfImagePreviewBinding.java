/*
 * Binds the image preview layout: a ConstraintLayout root around one OneViewPdfImageView. The
 * inflate overloads build the tree and hand it to bind. bind finds the image view by ID and wraps
 * it together with the cast root, or throws a NullPointerException carrying the resource name of
 * the missing ID.
 */
package de.galsator.endiosone.foundation.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.R;
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView;

public final class OneViewPdfImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneViewPdfImageView oneViewItemPdfFilePreviewImage;

  private OneViewPdfImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneViewPdfImageView oneViewItemPdfFilePreviewImage) {
    this.rootView = rootView;
    this.oneViewItemPdfFilePreviewImage = oneViewItemPdfFilePreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewPdfImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewPdfImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through addView below. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.one_view_pdf_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewPdfImagePreviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.one_view_item_pdf_file_preview_image;
      OneViewPdfImageView oneViewItemPdfFilePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemPdfFilePreviewImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child lookup succeeds. A wrong root
      // type therefore throws ClassCastException rather than the missing-view error.
      return new OneViewPdfImagePreviewBinding((ConstraintLayout) rootView,
          oneViewItemPdfFilePreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
