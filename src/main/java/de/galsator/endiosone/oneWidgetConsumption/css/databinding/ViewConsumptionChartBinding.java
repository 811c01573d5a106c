/*
 * Binds the consumption chart layout's views to typed fields: two ConstraintLayout Groups, eight
 * OneTextViews and an AppCompatImageButton. inflate adds the layout's views into a required parent
 * and binds against that parent. bind resolves all eleven views by id in declaration order and
 * throws naming the first id that is absent. An instance therefore exists only when every field
 * holds a view, and getRoot returns the parent rather than a root owned by the layout.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewConsumptionChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both Groups are ConstraintLayout helpers: setting visibility on one applies it to every view
   * it references. Whichever views each group lists can therefore be shown or hidden together.
   */
  @NonNull
  public final Group consumptionGroup;

  @NonNull
  public final Group predictionGroup;

  @NonNull
  public final OneTextView tvBarHigh;

  @NonNull
  public final OneTextView tvBarHighLabel;

  @NonNull
  public final OneTextView tvBarLow;

  @NonNull
  public final OneTextView tvBarLowLabel;

  /**
   * Typed as AppCompatImageButton although it shares the tv prefix of the OneTextView fields.
   */
  @NonNull
  public final AppCompatImageButton tvConsumptionIcon;

  @NonNull
  public final OneTextView tvConsumptionLabel;

  @NonNull
  public final OneTextView tvConsumptionValue;

  @NonNull
  public final OneTextView tvPredictionLabel;

  @NonNull
  public final OneTextView tvPredictionValue;

  /**
   * Private, so only bind constructs it, after all eleven lookups have returned views.
   */
  private ViewConsumptionChartBinding(@NonNull View rootView, @NonNull Group consumptionGroup,
      @NonNull Group predictionGroup, @NonNull OneTextView tvBarHigh,
      @NonNull OneTextView tvBarHighLabel, @NonNull OneTextView tvBarLow,
      @NonNull OneTextView tvBarLowLabel, @NonNull AppCompatImageButton tvConsumptionIcon,
      @NonNull OneTextView tvConsumptionLabel, @NonNull OneTextView tvConsumptionValue,
      @NonNull OneTextView tvPredictionLabel, @NonNull OneTextView tvPredictionValue) {
    this.rootView = rootView;
    this.consumptionGroup = consumptionGroup;
    this.predictionGroup = predictionGroup;
    this.tvBarHigh = tvBarHigh;
    this.tvBarHighLabel = tvBarHighLabel;
    this.tvBarLow = tvBarLow;
    this.tvBarLowLabel = tvBarLowLabel;
    this.tvConsumptionIcon = tvConsumptionIcon;
    this.tvConsumptionLabel = tvConsumptionLabel;
    this.tvConsumptionValue = tvConsumptionValue;
    this.tvPredictionLabel = tvPredictionLabel;
    this.tvPredictionValue = tvPredictionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException "parent" for a null parent. Otherwise inflate attaches the
   * inflated views to parent, so bind searches parent and the binding's root is parent.
   */
  @NonNull
  public static ViewConsumptionChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_consumption_chart, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order and stop at the first miss. If consumptionGroup and predictionGroup
   * are found but tvBarHigh is not, id holds R.id.tvBarHigh, the last eight lookups are skipped,
   * and the exception names tvBarHigh.
   */
  @NonNull
  public static ViewConsumptionChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.consumptionGroup;
      Group consumptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGroup == null) {
        break missingId;
      }

      id = R.id.predictionGroup;
      Group predictionGroup = ViewBindings.findChildViewById(rootView, id);
      if (predictionGroup == null) {
        break missingId;
      }

      id = R.id.tvBarHigh;
      OneTextView tvBarHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvBarHigh == null) {
        break missingId;
      }

      id = R.id.tvBarHighLabel;
      OneTextView tvBarHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarHighLabel == null) {
        break missingId;
      }

      id = R.id.tvBarLow;
      OneTextView tvBarLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLow == null) {
        break missingId;
      }

      id = R.id.tvBarLowLabel;
      OneTextView tvBarLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLowLabel == null) {
        break missingId;
      }

      id = R.id.tvConsumptionIcon;
      // The result is cast to AppCompatImageButton, so a view with this id of another class throws
      // ClassCastException, not the missing-id error.
      AppCompatImageButton tvConsumptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionIcon == null) {
        break missingId;
      }

      id = R.id.tvConsumptionLabel;
      OneTextView tvConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.tvConsumptionValue;
      OneTextView tvConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionValue == null) {
        break missingId;
      }

      id = R.id.tvPredictionLabel;
      OneTextView tvPredictionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionLabel == null) {
        break missingId;
      }

      id = R.id.tvPredictionValue;
      OneTextView tvPredictionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionValue == null) {
        break missingId;
      }

      // Eight of the arguments are OneTextViews, so the compiler cannot catch two of them being
      // swapped. The order must match the constructor's parameters.
      return new ViewConsumptionChartBinding(rootView, consumptionGroup, predictionGroup,
          tvBarHigh, tvBarHighLabel, tvBarLow, tvBarLowLabel, tvConsumptionIcon, tvConsumptionLabel,
          tvConsumptionValue, tvPredictionLabel, tvPredictionValue);
    }
    // Reached only via a break. getResourceName gives the failing id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
