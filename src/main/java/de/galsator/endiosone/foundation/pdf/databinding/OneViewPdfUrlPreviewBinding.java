/*
 * Binds the URL preview layout, which is inflated directly into a parent supplied by the caller,
 * so that parent becomes the binding's root. bind looks up the error text, the progress bar and
 * the WebView, in that order, among the root's descendants. It throws a NullPointerException
 * naming the first ID not found, so a binding is returned only when all three views exist.
 */
package de.galsator.endiosone.foundation.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.R;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class OneViewPdfUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextView oneViewPdfPreviewErrorText;

  @NonNull
  public final ProgressBar oneViewPdfPreviewProgress;

  @NonNull
  public final WebView oneViewPdfPreviewWebview;

  private OneViewPdfUrlPreviewBinding(@NonNull View rootView,
      @NonNull OneTextView oneViewPdfPreviewErrorText,
      @NonNull ProgressBar oneViewPdfPreviewProgress,
      @NonNull WebView oneViewPdfPreviewWebview) {
    this.rootView = rootView;
    this.oneViewPdfPreviewErrorText = oneViewPdfPreviewErrorText;
    this.oneViewPdfPreviewProgress = oneViewPdfPreviewProgress;
    this.oneViewPdfPreviewWebview = oneViewPdfPreviewWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewPdfUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added into it. Checking first gives a
    // named NullPointerException instead of a failure inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.one_view_pdf_url_preview, parent);
    // bind receives parent, not the inflated result, so the lookups search everything under
    // parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static OneViewPdfUrlPreviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.one_view_pdf_preview_error_text;
      OneTextView oneViewPdfPreviewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewErrorText == null) {
        break missingId;
      }

      id = R.id.one_view_pdf_preview_progress;
      ProgressBar oneViewPdfPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewProgress == null) {
        break missingId;
      }

      id = R.id.one_view_pdf_preview_webview;
      WebView oneViewPdfPreviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPdfPreviewWebview == null) {
        break missingId;
      }

      return new OneViewPdfUrlPreviewBinding(rootView, oneViewPdfPreviewErrorText,
          oneViewPdfPreviewProgress, oneViewPdfPreviewWebview);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
