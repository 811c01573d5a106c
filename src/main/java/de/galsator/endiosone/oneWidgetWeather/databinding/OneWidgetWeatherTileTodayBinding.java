/*
 * Inflates or wraps the today weather tile layout and exposes its nine child views, one of them a
 * nested ConstraintLayout, alongside the root as final fields. Both inflate overloads end in bind,
 * which resolves every child by id beneath the root before the private constructor runs. As a
 * result, every field of a returned binding is non-null. The root is cast to TileView once and
 * kept both as rootView, returned by getRoot, and as parentLayout. If any listed child is absent,
 * bind throws a NullPointerException naming the first id it could not find.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetWeather.R;

public final class OneWidgetWeatherTileTodayBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView oneWidgetWeatherTileTodayArrow;

  @NonNull
  public final ImageView oneWidgetWeatherTileTodayImageBackground;

  /**
   * Found by id like the other children, so this is a descendant of the root and never the root
   * itself, since findChildViewById skips rootView and searches only what lies below it.
   */
  @NonNull
  public final ConstraintLayout oneWidgetWeatherTileTodayLayout;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextDateHeader;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextPrecipitation;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextTemperature;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextTemperatureMax;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextWeatherstate;

  @NonNull
  public final OneTextView oneWidgetWeatherTileTodayTextWindspeed;

  /**
   * Same TileView instance as rootView.
   */
  @NonNull
  public final TileView parentLayout;

  private OneWidgetWeatherTileTodayBinding(@NonNull TileView rootView,
      @NonNull ImageView oneWidgetWeatherTileTodayArrow,
      @NonNull ImageView oneWidgetWeatherTileTodayImageBackground,
      @NonNull ConstraintLayout oneWidgetWeatherTileTodayLayout,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextDateHeader,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextPrecipitation,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextTemperature,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextTemperatureMax,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextWeatherstate,
      @NonNull OneTextView oneWidgetWeatherTileTodayTextWindspeed, @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetWeatherTileTodayArrow = oneWidgetWeatherTileTodayArrow;
    this.oneWidgetWeatherTileTodayImageBackground = oneWidgetWeatherTileTodayImageBackground;
    this.oneWidgetWeatherTileTodayLayout = oneWidgetWeatherTileTodayLayout;
    this.oneWidgetWeatherTileTodayTextDateHeader = oneWidgetWeatherTileTodayTextDateHeader;
    this.oneWidgetWeatherTileTodayTextPrecipitation = oneWidgetWeatherTileTodayTextPrecipitation;
    this.oneWidgetWeatherTileTodayTextTemperature = oneWidgetWeatherTileTodayTextTemperature;
    this.oneWidgetWeatherTileTodayTextTemperatureMax = oneWidgetWeatherTileTodayTextTemperatureMax;
    this.oneWidgetWeatherTileTodayTextWeatherstate = oneWidgetWeatherTileTodayTextWeatherstate;
    this.oneWidgetWeatherTileTodayTextWindspeed = oneWidgetWeatherTileTodayTextWindspeed;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment: the root's layout_ attributes have
   * no parent to resolve against, and the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static OneWidgetWeatherTileTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetWeatherTileTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false produces layout parameters of the
    // parent's type while leaving attachment to the check below. bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.one_widget_weather_tile_today, parent, false);
    // Requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null when no descendant carries the id. Lookups run in field order
   * and end at the first null, so a layout missing both the arrow and the windspeed text reports
   * only the arrow.
   */
  @NonNull
  public static OneWidgetWeatherTileTodayBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.one_widget_weather_tile_today_arrow;
      ImageView oneWidgetWeatherTileTodayArrow = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayArrow == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_image_background;
      ImageView oneWidgetWeatherTileTodayImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayImageBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_layout;
      ConstraintLayout oneWidgetWeatherTileTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayLayout == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_date_header;
      OneTextView oneWidgetWeatherTileTodayTextDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextDateHeader == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_precipitation;
      OneTextView oneWidgetWeatherTileTodayTextPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextPrecipitation == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_temperature;
      OneTextView oneWidgetWeatherTileTodayTextTemperature = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextTemperature == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_temperature_max;
      OneTextView oneWidgetWeatherTileTodayTextTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextTemperatureMax == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_weatherstate;
      OneTextView oneWidgetWeatherTileTodayTextWeatherstate = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextWeatherstate == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_today_text_windspeed;
      OneTextView oneWidgetWeatherTileTodayTextWindspeed = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileTodayTextWindspeed == null) {
        break missingId;
      }

      // The cast runs only after all nine children were found, so a root of the wrong type
      // surfaces as a ClassCastException instead of the missing-id message.
      TileView parentLayout = (TileView) rootView;

      return new OneWidgetWeatherTileTodayBinding((TileView) rootView,
          oneWidgetWeatherTileTodayArrow, oneWidgetWeatherTileTodayImageBackground,
          oneWidgetWeatherTileTodayLayout, oneWidgetWeatherTileTodayTextDateHeader,
          oneWidgetWeatherTileTodayTextPrecipitation, oneWidgetWeatherTileTodayTextTemperature,
          oneWidgetWeatherTileTodayTextTemperatureMax, oneWidgetWeatherTileTodayTextWeatherstate,
          oneWidgetWeatherTileTodayTextWindspeed, parentLayout);
    }
    // Reached only through a break, so id always holds the lookup that failed. getResourceName
    // turns it into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
