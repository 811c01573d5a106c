/*
 * Binds the result screen, whose ConstraintLayout root holds a OneInfoView and a OneToolbar.
 * inflate and bind produce the same holder. bind checks the info view first and the toolbar
 * second. The fields keep direct references, so callers set up the result and the toolbar without
 * searching the tree.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityResultInfoLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the layout id result_one_info_view; the field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final OneInfoView resultOneInfoView;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetOffersActivityResultInfoLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneInfoView resultOneInfoView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.resultOneInfoView = resultOneInfoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersActivityResultInfoLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersActivityResultInfoLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_result_info_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the result layout, for example a view already inflated elsewhere. The cast
   * to ConstraintLayout happens only after both lookups succeed.
   */
  @NonNull
  public static OneWidgetOffersActivityResultInfoLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_one_info_view;
      OneInfoView resultOneInfoView = ViewBindings.findChildViewById(rootView, id);
      if (resultOneInfoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OneWidgetOffersActivityResultInfoLargeBinding((ConstraintLayout) rootView,
          resultOneInfoView, toolbar);
    }
    // If both views are missing, only result_one_info_view is named, because the block is left at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
