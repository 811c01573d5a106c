/*
 * Gives typed access to the views of the css_contracts_activity_main layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the toolbar by id and
 * wraps the root and the toolbar in one object whose fields never change. Because every path ends
 * in bind, a layout without the toolbar fails the same way whether it was inflated here or
 * elsewhere.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar cssContractsActivityMainToolbar;

  private CssContractsActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar cssContractsActivityMainToolbar) {
    this.rootView = rootView;
    this.cssContractsActivityMainToolbar = cssContractsActivityMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the layout's own root rather
    // than the parent. The parent then only supplies layout parameters, and attaching happens by
    // hand below. If attachToParent is true while parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.css_contracts_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.css_contracts_activity_main_toolbar;
      OneToolbar cssContractsActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsActivityMainToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new CssContractsActivityMainBinding((LinearLayout) rootView,
          cssContractsActivityMainToolbar);
    }
    // Example: if the toolbar is absent, id still holds the toolbar id, and the message ends in
    // id/css_contracts_activity_main_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
