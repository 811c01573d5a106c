/*
 * Binds the PDF widget's tile preview layout to typed view references. Callers either use inflate,
 * which inflates the layout and passes the new root to bind, or pass an existing root straight to
 * bind. bind looks up the one required child by id and returns a binding holding the root, that
 * child and the root again as parentLayout, or throws with the name of the missing id.
 */
package de.galsator.endiosone.oneWidgetPdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.view.OneViewPdfContainerPreview;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetPdf.R;

public final class OneWidgetPdfTilePreviewBinding implements ViewBinding {
  @NonNull private final TileView rootView;

  @NonNull public final OneViewPdfContainerPreview oneWidgetPdfTilePreviewMedia;

  @NonNull public final TileView parentLayout;

  private OneWidgetPdfTilePreviewBinding(
      @NonNull TileView rootView,
      @NonNull OneViewPdfContainerPreview oneWidgetPdfTilePreviewMedia,
      @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetPdfTilePreviewMedia = oneWidgetPdfTilePreviewMedia;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPdfTilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPdfTilePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.one_widget_pdf_tile_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPdfTilePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.one_widget_pdf_tile_preview_media;
      OneViewPdfContainerPreview oneWidgetPdfTilePreviewMedia =
          ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetPdfTilePreviewMedia == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so both references point at the same TileView; a
      // root of another type fails this cast with ClassCastException.
      TileView parentLayout = (TileView) rootView;

      return new OneWidgetPdfTilePreviewBinding((TileView) rootView, oneWidgetPdfTilePreviewMedia,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
