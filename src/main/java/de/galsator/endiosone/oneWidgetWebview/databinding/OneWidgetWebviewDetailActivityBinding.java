/*
 * Maps the web detail activity layout to typed fields: a LinearLayout root holding a toolbar and a
 * WebView. inflate builds the tree without attaching it, adds it to parent only on request, then
 * calls bind. bind finds the toolbar first, then the WebView, and stops at the first one it cannot
 * find. It throws NullPointerException carrying that child's resource name, so a layout missing
 * either view cannot be bound.
 */
package de.galsator.endiosone.oneWidgetWebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetWebview.R;

public final class OneWidgetWebviewDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final WebView webView;

  private OneWidgetWebviewDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetWebviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetWebviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_webview_detail_activity, parent, false);
    // When true, parent must be non-null. Inflation above never attaches, so this is the only
    // place the view joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetWebviewDetailActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new OneWidgetWebviewDetailActivityBinding((LinearLayout) rootView, toolbar, webView);
    }
    // id holds whichever lookup broke out: R.id.toolbar if the toolbar is absent, otherwise
    // R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
