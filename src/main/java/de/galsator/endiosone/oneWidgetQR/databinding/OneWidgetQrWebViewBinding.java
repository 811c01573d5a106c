/*
 * Gives typed access to the QR widget's web page layout: a SwipeRefreshLayout root wrapping a
 * WebView. bind casts the root once up front, then requires only the WebView as a child. As a
 * result, swipeRefresh and getRoot refer to the same object.
 */
package de.galsator.endiosone.oneWidgetQR.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetQR.R;

public final class OneWidgetQrWebViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  private OneWidgetQrWebViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetQrWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetQrWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.one_widget_qr_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetQrWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // even when the WebView is present.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new OneWidgetQrWebViewBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout,
          webView);
    }
    // Reached only when the WebView is absent, since it is the sole required child; the message
    // then names the webView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
