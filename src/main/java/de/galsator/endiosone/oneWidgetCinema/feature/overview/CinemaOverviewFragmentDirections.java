/*
 * Navigation Safe Args directions of the overview screen (cinema_nav_graph_main): to the map (favourites
 * only, or the cinemas of one movie, or by location), to a cinema's detail and to a movie's detail.
 * The argument keys are those the destinations' Args classes read.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCinema.R;
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel;
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel;

public class CinemaOverviewFragmentDirections {
  private CinemaOverviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections overviewToMap(boolean showFavorites, @Nullable MovieModel movieModel) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("showFavorites", showFavorites);
    arguments.putParcelable("movieModel", movieModel);
    return new Action(R.id.overviewToMap, arguments);
  }

  @NonNull
  public static NavDirections overviewToCinemaDetail(@NonNull CinemaModel cinema) {
    if (cinema == null) {
      throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
    }
    Bundle arguments = new Bundle();
    arguments.putParcelable("cinema", cinema);
    return new Action(R.id.overviewToCinemaDetail, arguments);
  }

  @NonNull
  public static NavDirections overviewToMovieDetail(@NonNull MovieModel movie) {
    if (movie == null) {
      throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
    }
    Bundle arguments = new Bundle();
    arguments.putParcelable("movie", movie);
    return new Action(R.id.overviewToMovieDetail, arguments);
  }

  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
