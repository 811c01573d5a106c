/*
 * Gives typed access to fragment_location_details: a ScrollView root whose fifteen required
 * children include five OneTextViews, two ConstraintLayout sections, two TabLayouts, a
 * OneChartView, three ImageViews, a LinearLayout container and a ProgressBar. inflate builds the
 * layout and hands the root to bind, which checks each id in turn and throws on the first one
 * missing. Some ids, such as islandView, progressView and title, are also used by the island
 * locations binding. Each bind searches only the root it is given, so the same id resolves to
 * whichever layout was passed.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.chart.OneChartView;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

/**
 * All fields are final and assigned only by the private constructor, so a binding never points at
 * a different view after creation.
 */
public final class FragmentLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneTextView airTemp;

  @NonNull
  public final ConstraintLayout bottomDetails;

  @NonNull
  public final TabLayout chartPicker;

  @NonNull
  public final OneChartView chartView;

  @NonNull
  public final ImageView compassMock;

  @NonNull
  public final OneTextView compassUnit;

  @NonNull
  public final OneTextView compassValue;

  @NonNull
  public final ImageView islandView;

  @NonNull
  public final LinearLayout locationTideContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TabLayout timePicker;

  @NonNull
  public final OneTextView title;

  @NonNull
  public final ConstraintLayout topDetails;

  @NonNull
  public final OneTextView waterTemp;

  @NonNull
  public final ImageView windArrow;

  /**
   * Many parameters share a type (five OneTextViews, three ImageViews, two TabLayouts, two
   * ConstraintLayouts), so swapping two of them at the call in bind would still compile but wire
   * the wrong views; the argument order there must match this list.
   */
  private FragmentLocationDetailsBinding(@NonNull ScrollView rootView,
      @NonNull OneTextView airTemp, @NonNull ConstraintLayout bottomDetails,
      @NonNull TabLayout chartPicker, @NonNull OneChartView chartView,
      @NonNull ImageView compassMock, @NonNull OneTextView compassUnit,
      @NonNull OneTextView compassValue, @NonNull ImageView islandView,
      @NonNull LinearLayout locationTideContainer, @NonNull ProgressBar progressView,
      @NonNull TabLayout timePicker, @NonNull OneTextView title,
      @NonNull ConstraintLayout topDetails, @NonNull OneTextView waterTemp,
      @NonNull ImageView windArrow) {
    this.rootView = rootView;
    this.airTemp = airTemp;
    this.bottomDetails = bottomDetails;
    this.chartPicker = chartPicker;
    this.chartView = chartView;
    this.compassMock = compassMock;
    this.compassUnit = compassUnit;
    this.compassValue = compassValue;
    this.islandView = islandView;
    this.locationTideContainer = locationTideContainer;
    this.progressView = progressView;
    this.timePicker = timePicker;
    this.title = title;
    this.topDetails = topDetails;
    this.waterTemp = waterTemp;
    this.windArrow = windArrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens only through the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase spellings while every field is camelCase; lookups follow
      // alphabetical field order, which decides which id is reported when several are missing.
      id = R.id.air_temp;
      OneTextView airTemp = ViewBindings.findChildViewById(rootView, id);
      if (airTemp == null) {
        break missingId;
      }

      id = R.id.bottomDetails;
      ConstraintLayout bottomDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetails == null) {
        break missingId;
      }

      id = R.id.chartPicker;
      // chartPicker and timePicker are both TabLayouts but have separate ids, each checked on its
      // own.
      TabLayout chartPicker = ViewBindings.findChildViewById(rootView, id);
      if (chartPicker == null) {
        break missingId;
      }

      id = R.id.chartView;
      // OneChartView is a custom view type; like the others, it must be present under the root, or
      // binding fails here.
      OneChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.compassMock;
      ImageView compassMock = ViewBindings.findChildViewById(rootView, id);
      if (compassMock == null) {
        break missingId;
      }

      id = R.id.compass_unit;
      OneTextView compassUnit = ViewBindings.findChildViewById(rootView, id);
      if (compassUnit == null) {
        break missingId;
      }

      id = R.id.compass_value;
      OneTextView compassValue = ViewBindings.findChildViewById(rootView, id);
      if (compassValue == null) {
        break missingId;
      }

      id = R.id.islandView;
      ImageView islandView = ViewBindings.findChildViewById(rootView, id);
      if (islandView == null) {
        break missingId;
      }

      id = R.id.location_tide_container;
      LinearLayout locationTideContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationTideContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TabLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDetails;
      ConstraintLayout topDetails = ViewBindings.findChildViewById(rootView, id);
      if (topDetails == null) {
        break missingId;
      }

      id = R.id.water_temp;
      OneTextView waterTemp = ViewBindings.findChildViewById(rootView, id);
      if (waterTemp == null) {
        break missingId;
      }

      id = R.id.windArrow;
      ImageView windArrow = ViewBindings.findChildViewById(rootView, id);
      if (windArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-ScrollView root, and the arguments must stay
      // in constructor order.
      return new FragmentLocationDetailsBinding((ScrollView) rootView, airTemp, bottomDetails,
          chartPicker, chartView, compassMock, compassUnit, compassValue, islandView,
          locationTideContainer, progressView, timePicker, title, topDetails, waterTemp, windArrow);
    }
    // For example, if only windArrow is missing, all fourteen earlier lookups succeed and the
    // message names R.id.windArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
