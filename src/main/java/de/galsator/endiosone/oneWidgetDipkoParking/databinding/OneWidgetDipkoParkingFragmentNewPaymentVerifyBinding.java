/*
 * Binds the payment-verification layout, whose root is itself a WebView, so no child lookup is
 * needed. The inflate overloads inflate the layout and pass the root to bind, which casts it and
 * stores it in both rootView and webview, so the two fields refer to one object.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding(@NonNull WebView rootView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_new_payment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding bind(@NonNull View rootView) {
    // Explicit null guard, since bind does no child lookup that would otherwise reject a null
    // root; the message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the WebView itself, so the cast throws ClassCastException if the layout root is
    // anything else.
    WebView webview = (WebView) rootView;

    return new OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding((WebView) rootView, webview);
  }
}
