/*
 * Binds the payment layout, whose root is a WebView, to typed access. The inflate overloads
 * inflate the layout and call bind, which casts the root and stores the same WebView as both
 * rootView and webview, with no child lookups at all.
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

public final class OneWidgetDipkoParkingFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private OneWidgetDipkoParkingFragmentPaymentBinding(@NonNull WebView rootView,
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
  public static OneWidgetDipkoParkingFragmentPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_payment, parent, false);
    // Attach by hand only after inflating with false; a null parent here with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentBinding bind(@NonNull View rootView) {
    // Rejects a null root with a plain NullPointerException, since no lookup below would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the WebView; any other root type throws ClassCastException, and webview
    // and getRoot return the same object.
    WebView webview = (WebView) rootView;

    return new OneWidgetDipkoParkingFragmentPaymentBinding((WebView) rootView, webview);
  }
}
