/*
 * Binds the file preview layout, whose root is a ScrollView holding one LinearLayout that callers
 * fill. inflate builds the tree, attaches it if asked, and passes the root to bind. bind finds the
 * LinearLayout by ID or throws an exception naming that ID.
 */
package de.galsator.endiosone.foundation.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.R;

public final class OneViewPdfFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout oneViewPdfFilePreviewLayout;

  private OneViewPdfFilePreviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout oneViewPdfFilePreviewLayout) {
    this.rootView = rootView;
    this.oneViewPdfFilePreviewLayout = oneViewPdfFilePreviewLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewPdfFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewPdfFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. addView then attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.one_view_pdf_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewPdfFilePreviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.one_view_pdf_file_preview_layout;
      LinearLayout oneViewPdfFilePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfFilePreviewLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root type makes this cast throw
      // ClassCastException after the child was already found.
      return new OneViewPdfFilePreviewBinding((ScrollView) rootView, oneViewPdfFilePreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
