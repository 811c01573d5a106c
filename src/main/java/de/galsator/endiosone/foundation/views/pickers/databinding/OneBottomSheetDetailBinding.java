/*
 * Binds the one_bottom_sheet_detail layout, whose ConstraintLayout root holds a close image, a
 * ComposeView and a OneViewMediaBackground. inflate loads the layout, optionally adds it to the
 * given parent and calls bind. bind requires all three children and otherwise throws a
 * NullPointerException naming the first missing id. Unlike the other bindings here, the root and
 * the getRoot type is a ConstraintLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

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

import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.pickers.R;

public final class OneBottomSheetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView oneDetailBottomSheetButtonClose;

  /**
   * A Compose host inside the view hierarchy. The binding only finds it, and its content must be
   * set on it separately.
   */
  @NonNull
  public final ComposeView oneDetailBottomSheetDetailView;

  @NonNull
  public final OneViewMediaBackground oneDetailBottomSheetGallery;

  private OneBottomSheetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView oneDetailBottomSheetButtonClose,
      @NonNull ComposeView oneDetailBottomSheetDetailView,
      @NonNull OneViewMediaBackground oneDetailBottomSheetGallery) {
    this.rootView = rootView;
    this.oneDetailBottomSheetButtonClose = oneDetailBottomSheetButtonClose;
    this.oneDetailBottomSheetDetailView = oneDetailBottomSheetDetailView;
    this.oneDetailBottomSheetGallery = oneDetailBottomSheetGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here while the parent is still passed, which defers the add to the step
    // below. Either way, bind receives the same root object.
    View root = inflater.inflate(R.layout.one_bottom_sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBottomSheetDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Checks run close button, detail view, gallery. id is overwritten before each lookup, so
    // after a break it names exactly the view that was null.
    missingId: {
      id = R.id.one_detail_bottom_sheet_button_close;
      ImageView oneDetailBottomSheetButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (oneDetailBottomSheetButtonClose == null) {
        break missingId;
      }

      id = R.id.one_detail_bottom_sheet_detail_view;
      ComposeView oneDetailBottomSheetDetailView = ViewBindings.findChildViewById(rootView, id);
      if (oneDetailBottomSheetDetailView == null) {
        break missingId;
      }

      id = R.id.one_detail_bottom_sheet_gallery;
      OneViewMediaBackground oneDetailBottomSheetGallery = ViewBindings.findChildViewById(rootView, id);
      if (oneDetailBottomSheetGallery == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view error.
      return new OneBottomSheetDetailBinding((ConstraintLayout) rootView,
          oneDetailBottomSheetButtonClose, oneDetailBottomSheetDetailView,
          oneDetailBottomSheetGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
