/*
 * Holds typed references to the views of the PDF detail screen layout, so callers can reach the
 * PDF preview, progress bar and toolbar without doing their own lookups. The inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by ID in a fixed order and
 * either returns a complete binding or throws, naming the first ID it did not find. All references
 * are set at construction, so a binding stays tied to the one tree it was made from.
 */
package de.galsator.endiosone.foundation.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.R;
import de.galsator.endiosone.foundation.pdf.view.OnePDFView;
import de.galsator.endiosone.foundation.views.OneToolbar;

public final class OneActivityPdfDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root view itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final OnePDFView oneActivityPdfDetailMediaFilePreview;

  @NonNull
  public final ProgressBar oneActivityPdfDetailMediaProgress;

  @NonNull
  public final OneToolbar toolbar;

  private OneActivityPdfDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout,
      @NonNull OnePDFView oneActivityPdfDetailMediaFilePreview,
      @NonNull ProgressBar oneActivityPdfDetailMediaProgress, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.oneActivityPdfDetailMediaFilePreview = oneActivityPdfDetailMediaFilePreview;
    this.oneActivityPdfDetailMediaProgress = oneActivityPdfDetailMediaProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens through addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.one_activity_pdf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneActivityPdfDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // The root is expected to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.one_activity_pdf_detail_media_file_preview;
      OnePDFView oneActivityPdfDetailMediaFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (oneActivityPdfDetailMediaFilePreview == null) {
        break missingId;
      }

      id = R.id.one_activity_pdf_detail_media_progress;
      ProgressBar oneActivityPdfDetailMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneActivityPdfDetailMediaProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OneActivityPdfDetailBinding((ConstraintLayout) rootView, linearLayout,
          oneActivityPdfDetailMediaFilePreview, oneActivityPdfDetailMediaProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
