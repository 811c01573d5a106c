/*
 * Binds the fragment_syrcon_request_card layout, whose root is its only view, a WebView. getRoot
 * and syrconRequestCardWebView are the same object. Both inflate overloads end in bind, which
 * performs no id lookup.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconRequestCardBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView syrconRequestCardWebView;

  private FragmentSyrconRequestCardBinding(@NonNull WebView rootView,
      @NonNull WebView syrconRequestCardWebView) {
    this.rootView = rootView;
    this.syrconRequestCardWebView = syrconRequestCardWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_syrcon_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconRequestCardBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time and casting null would succeed, so this guard keeps a
    // null root from being stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a WebView fails here with ClassCastException.
    WebView syrconRequestCardWebView = (WebView) rootView;

    return new FragmentSyrconRequestCardBinding((WebView) rootView, syrconRequestCardWebView);
  }
}
