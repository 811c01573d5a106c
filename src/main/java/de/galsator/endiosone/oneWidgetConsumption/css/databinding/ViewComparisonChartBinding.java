/*
 * Holds typed references to the nineteen views of the comparison chart layout, so callers can read
 * and update them without repeated id lookups. Instances come only from the static factories.
 * inflate adds the layout's views to a caller-supplied parent and passes that parent to bind. bind
 * can also be called on a hierarchy that already exists. bind resolves each required view by id in
 * a fixed order, then either hands them all to the private constructor or throws, naming the first
 * id it could not find. So every public field of an instance is final and non-null.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

/**
 * Each public field refers to a view that bind found under the root, and keeps that reference for
 * the life of the instance.
 */
public final class ViewComparisonChartBinding implements ViewBinding {
  /**
   * The view that bind searched. After inflate this is the caller's parent itself, because the
   * layout's views are added into it rather than under a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final View backgroundColorLayout;

  @NonNull
  public final View backgroundColorOverlayLayout;

  @NonNull
  public final OneTextView compareExtrapolationTitle;

  /**
   * A ConstraintLayout Group, so one visibility change here reaches every view the group
   * references.
   */
  @NonNull
  public final Group groupDayNight;

  @NonNull
  public final LinearLayout housingComparisonParent;

  @NonNull
  public final OneTextView housingComparisonValue;

  @NonNull
  public final OneTextView housingLabelText;

  @NonNull
  public final ImageView ivDash;

  @NonNull
  public final AppCompatImageView ivPredictionIconUp;

  @NonNull
  public final OneTextView leftTitleText;

  @NonNull
  public final OneTextView leftValueText;

  @NonNull
  public final LinearLayout llPredictionHeader;

  @NonNull
  public final LinearLayout llPredictionValue;

  @NonNull
  public final LinearLayout predictedConsumptionParent;

  @NonNull
  public final OneTextView predictedConsumptionValue;

  @NonNull
  public final OneTextView rightTitleText;

  @NonNull
  public final OneTextView rightValueText;

  @NonNull
  public final AppCompatImageView thumbsUpIcon;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ViewComparisonChartBinding(@NonNull View rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull View backgroundColorLayout,
      @NonNull View backgroundColorOverlayLayout,
      @NonNull OneTextView compareExtrapolationTitle, @NonNull Group groupDayNight,
      @NonNull LinearLayout housingComparisonParent,
      @NonNull OneTextView housingComparisonValue, @NonNull OneTextView housingLabelText,
      @NonNull ImageView ivDash, @NonNull AppCompatImageView ivPredictionIconUp,
      @NonNull OneTextView leftTitleText, @NonNull OneTextView leftValueText,
      @NonNull LinearLayout llPredictionHeader, @NonNull LinearLayout llPredictionValue,
      @NonNull LinearLayout predictedConsumptionParent,
      @NonNull OneTextView predictedConsumptionValue, @NonNull OneTextView rightTitleText,
      @NonNull OneTextView rightValueText, @NonNull AppCompatImageView thumbsUpIcon) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.backgroundColorLayout = backgroundColorLayout;
    this.backgroundColorOverlayLayout = backgroundColorOverlayLayout;
    this.compareExtrapolationTitle = compareExtrapolationTitle;
    this.groupDayNight = groupDayNight;
    this.housingComparisonParent = housingComparisonParent;
    this.housingComparisonValue = housingComparisonValue;
    this.housingLabelText = housingLabelText;
    this.ivDash = ivDash;
    this.ivPredictionIconUp = ivPredictionIconUp;
    this.leftTitleText = leftTitleText;
    this.leftValueText = leftValueText;
    this.llPredictionHeader = llPredictionHeader;
    this.llPredictionValue = llPredictionValue;
    this.predictedConsumptionParent = predictedConsumptionParent;
    this.predictedConsumptionValue = predictedConsumptionValue;
    this.rightTitleText = rightTitleText;
    this.rightValueText = rightValueText;
    this.thumbsUpIcon = thumbsUpIcon;
  }

  /**
   * Returns the view bind was given, typed only as View because it may be any parent the caller
   * passed to inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null: the explicit check throws NullPointerException with the message
   * "parent", even though the annotation already forbids null. With a non-null root,
   * LayoutInflater.inflate attaches the inflated views to that root and returns the root. That is
   * why its result is ignored and bind runs on the parent itself.
   */
  @NonNull
  public static ViewComparisonChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comparison_chart, parent);
    return bind(parent);
  }

  /**
   * Looks up the views in declaration order and stops at the first one missing. For example, if
   * alertIcon is found but backgroundColorLayout is not, id still holds R.id.backgroundColorLayout
   * when the block is left. None of the remaining seventeen lookups run, and the exception names
   * backgroundColorLayout.
   */
  @NonNull
  public static ViewComparisonChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alertIcon;
      // findChildViewById returns null instead of throwing when no child under rootView has the
      // id, which is what lets each check break out. Its generic result is cast to the variable's
      // type, so a view with this id but of another class fails with ClassCastException, not the
      // missing-id error.
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.backgroundColorLayout;
      View backgroundColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorLayout == null) {
        break missingId;
      }

      id = R.id.backgroundColorOverlayLayout;
      View backgroundColorOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorOverlayLayout == null) {
        break missingId;
      }

      id = R.id.compareExtrapolationTitle;
      OneTextView compareExtrapolationTitle = ViewBindings.findChildViewById(rootView, id);
      if (compareExtrapolationTitle == null) {
        break missingId;
      }

      id = R.id.groupDayNight;
      Group groupDayNight = ViewBindings.findChildViewById(rootView, id);
      if (groupDayNight == null) {
        break missingId;
      }

      id = R.id.housingComparisonParent;
      LinearLayout housingComparisonParent = ViewBindings.findChildViewById(rootView, id);
      if (housingComparisonParent == null) {
        break missingId;
      }

      id = R.id.housingComparisonValue;
      OneTextView housingComparisonValue = ViewBindings.findChildViewById(rootView, id);
      if (housingComparisonValue == null) {
        break missingId;
      }

      id = R.id.housingLabelText;
      OneTextView housingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (housingLabelText == null) {
        break missingId;
      }

      id = R.id.ivDash;
      ImageView ivDash = ViewBindings.findChildViewById(rootView, id);
      if (ivDash == null) {
        break missingId;
      }

      id = R.id.ivPredictionIconUp;
      AppCompatImageView ivPredictionIconUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPredictionIconUp == null) {
        break missingId;
      }

      id = R.id.leftTitleText;
      OneTextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = R.id.leftValueText;
      OneTextView leftValueText = ViewBindings.findChildViewById(rootView, id);
      if (leftValueText == null) {
        break missingId;
      }

      id = R.id.llPredictionHeader;
      LinearLayout llPredictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPredictionHeader == null) {
        break missingId;
      }

      id = R.id.llPredictionValue;
      LinearLayout llPredictionValue = ViewBindings.findChildViewById(rootView, id);
      if (llPredictionValue == null) {
        break missingId;
      }

      id = R.id.predictedConsumptionParent;
      LinearLayout predictedConsumptionParent = ViewBindings.findChildViewById(rootView, id);
      if (predictedConsumptionParent == null) {
        break missingId;
      }

      id = R.id.predictedConsumptionValue;
      OneTextView predictedConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (predictedConsumptionValue == null) {
        break missingId;
      }

      id = R.id.rightTitleText;
      OneTextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.rightValueText;
      OneTextView rightValueText = ViewBindings.findChildViewById(rootView, id);
      if (rightValueText == null) {
        break missingId;
      }

      id = R.id.thumbsUpIcon;
      AppCompatImageView thumbsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpIcon == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Eight parameters are OneTextViews, four
      // are LinearLayouts and three are AppCompatImageViews. This argument order must therefore
      // match the constructor's by hand: a swap would compile and bind the wrong view to a field.
      return new ViewComparisonChartBinding(rootView, alertIcon, backgroundColorLayout,
          backgroundColorOverlayLayout, compareExtrapolationTitle, groupDayNight,
          housingComparisonParent, housingComparisonValue, housingLabelText, ivDash,
          ivPredictionIconUp, leftTitleText, leftValueText, llPredictionHeader, llPredictionValue,
          predictedConsumptionParent, predictedConsumptionValue, rightTitleText, rightValueText,
          thumbsUpIcon);
    }
    // Reached only through a break, so id is the id that failed. getResourceName turns it into its
    // full resource name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
