/*
 * Binds the SimplyX main screen layout, a LinearLayout root holding a toolbar, to a typed
 * reference. Both inflate overloads inflate the layout and hand the result to bind, which looks up
 * the toolbar once. The binding then only returns the root and exposes the toolbar.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar oneWidgetSimplyXActivityMainToolbar;

  private OneWidgetSimplyXActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar oneWidgetSimplyXActivityMainToolbar) {
    this.rootView = rootView;
    this.oneWidgetSimplyXActivityMainToolbar = oneWidgetSimplyXActivityMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSimplyXActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive layout params from it. With
    // attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.one_widget_simply_x_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.one_widget_simply_x_activity_main_toolbar;
    // The toolbar is searched only among the root's descendants. If it is absent, the exception
    // message carries the name getResourceName builds from the id, in package, type and entry
    // form.
    OneToolbar oneWidgetSimplyXActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
    if (oneWidgetSimplyXActivityMainToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
    return new OneWidgetSimplyXActivityMainBinding((LinearLayout) rootView,
        oneWidgetSimplyXActivityMainToolbar);
  }
}
