/*
 * Binds the comparison chart tips layout, whose root is a LinearLayout, to typed fields. Unlike
 * the other bindings here, inflate creates a separate layout root, optionally adds it to a parent,
 * and binds against that root. The one-argument form inflates with no parent at all. bind resolves
 * seven views by id in a fixed order and takes tipsContainerView from the root itself. It throws
 * naming the first missing id, so a returned instance has every field set.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewComparisonChartTipsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView alertIconPopup;

  @NonNull
  public final AppCompatImageView closeSheetViewButton;

  @NonNull
  public final OneButton goToCssDownPaymentTipsButton;

  @NonNull
  public final OneButton goToTipsButton;

  @NonNull
  public final OneTextView negativeSheetText;

  @NonNull
  public final OneTextView negativeSheetTitle;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child with this
   * name.
   */
  @NonNull
  public final LinearLayout tipsContainerView;

  @NonNull
  public final LinearLayout tipsHeaderView;

  private ViewComparisonChartTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView alertIconPopup, @NonNull AppCompatImageView closeSheetViewButton,
      @NonNull OneButton goToCssDownPaymentTipsButton, @NonNull OneButton goToTipsButton,
      @NonNull OneTextView negativeSheetText, @NonNull OneTextView negativeSheetTitle,
      @NonNull LinearLayout tipsContainerView, @NonNull LinearLayout tipsHeaderView) {
    this.rootView = rootView;
    this.alertIconPopup = alertIconPopup;
    this.closeSheetViewButton = closeSheetViewButton;
    this.goToCssDownPaymentTipsButton = goToCssDownPaymentTipsButton;
    this.goToTipsButton = goToTipsButton;
    this.negativeSheetText = negativeSheetText;
    this.negativeSheetTitle = negativeSheetTitle;
    this.tipsContainerView = tipsContainerView;
    this.tipsHeaderView = tipsHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached, so the caller must add getRoot() to a hierarchy. With a null parent the
   * inflater has no parent to build layout params from, so the root's own layout attributes are
   * not applied.
   */
  @NonNull
  public static ViewComparisonChartTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false still uses parent to build the root's layout params. It
   * returns the layout root instead of parent, which is why bind receives root. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewComparisonChartTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comparison_chart_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparisonChartTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alertIconPopup;
      AppCompatImageView alertIconPopup = ViewBindings.findChildViewById(rootView, id);
      if (alertIconPopup == null) {
        break missingId;
      }

      id = R.id.closeSheetViewButton;
      AppCompatImageView closeSheetViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSheetViewButton == null) {
        break missingId;
      }

      id = R.id.goToCssDownPaymentTipsButton;
      OneButton goToCssDownPaymentTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCssDownPaymentTipsButton == null) {
        break missingId;
      }

      id = R.id.goToTipsButton;
      OneButton goToTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTipsButton == null) {
        break missingId;
      }

      id = R.id.negativeSheetText;
      OneTextView negativeSheetText = ViewBindings.findChildViewById(rootView, id);
      if (negativeSheetText == null) {
        break missingId;
      }

      id = R.id.negativeSheetTitle;
      OneTextView negativeSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (negativeSheetTitle == null) {
        break missingId;
      }

      // The root itself, cast. If bind is given a view that is not a LinearLayout, this throws
      // ClassCastException rather than reporting a missing id.
      LinearLayout tipsContainerView = (LinearLayout) rootView;

      id = R.id.tipsHeaderView;
      LinearLayout tipsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tipsHeaderView == null) {
        break missingId;
      }

      return new ViewComparisonChartTipsBinding((LinearLayout) rootView, alertIconPopup,
          closeSheetViewButton, goToCssDownPaymentTipsButton, goToTipsButton, negativeSheetText,
          negativeSheetTitle, tipsContainerView, tipsHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
