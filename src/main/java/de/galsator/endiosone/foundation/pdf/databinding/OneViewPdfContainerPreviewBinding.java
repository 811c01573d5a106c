/*
 * Binds the container preview layout, whose views are inflated straight into a parent supplied by
 * the caller; that parent then serves as the binding's root. inflate adds the layout's children to
 * parent and passes parent to bind. bind looks up the error text, the image view and the URL
 * preview in that order, and throws a NullPointerException naming the first missing ID. Because
 * the root is the parent, getRoot returns the caller's own container rather than a new view.
 */
package de.galsator.endiosone.foundation.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.R;
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView;
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfUrlPreview;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class OneViewPdfContainerPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextView oneViewPdfPreviewErrorText;

  @NonNull
  public final OneViewPdfImageView oneViewPdfPreviewImage;

  @NonNull
  public final OneViewPdfUrlPreview oneViewPdfPreviewUrl;

  private OneViewPdfContainerPreviewBinding(@NonNull View rootView,
      @NonNull OneTextView oneViewPdfPreviewErrorText,
      @NonNull OneViewPdfImageView oneViewPdfPreviewImage,
      @NonNull OneViewPdfUrlPreview oneViewPdfPreviewUrl) {
    this.rootView = rootView;
    this.oneViewPdfPreviewErrorText = oneViewPdfPreviewErrorText;
    this.oneViewPdfPreviewImage = oneViewPdfPreviewImage;
    this.oneViewPdfPreviewUrl = oneViewPdfPreviewUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewPdfContainerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it. The explicit check turns a null
    // argument into a clear NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become children of parent at once,
    // and bind below searches parent for them.
    inflater.inflate(R.layout.one_view_pdf_container_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static OneViewPdfContainerPreviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.one_view_pdf_preview_error_text;
      OneTextView oneViewPdfPreviewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewErrorText == null) {
        break missingId;
      }

      id = R.id.one_view_pdf_preview_image;
      OneViewPdfImageView oneViewPdfPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewImage == null) {
        break missingId;
      }

      id = R.id.one_view_pdf_preview_url;
      OneViewPdfUrlPreview oneViewPdfPreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewUrl == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new OneViewPdfContainerPreviewBinding(rootView, oneViewPdfPreviewErrorText,
          oneViewPdfPreviewImage, oneViewPdfPreviewUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
