/*
 * Binds the badersuite_fragment_payment layout, whose root is itself a WebView. That same WebView
 * is stored both as the root and as the public field, so no child lookup is needed and nothing can
 * be reported as missing.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView badersuiteFragmentPaymentWebView;

  private BadersuiteFragmentPaymentBinding(@NonNull WebView rootView,
      @NonNull WebView badersuiteFragmentPaymentWebView) {
    this.rootView = rootView;
    this.badersuiteFragmentPaymentWebView = badersuiteFragmentPaymentWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadersuiteFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadersuiteFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badersuite_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadersuiteFragmentPaymentBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException named after the parameter instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting is the whole lookup: a root that is not a WebView throws ClassCastException here.
    WebView webView = (WebView) rootView;

    // The root and badersuiteFragmentPaymentWebView refer to the same WebView instance, so changes
    // made through either are seen through both.
    return new BadersuiteFragmentPaymentBinding((WebView) rootView, webView);
  }
}
