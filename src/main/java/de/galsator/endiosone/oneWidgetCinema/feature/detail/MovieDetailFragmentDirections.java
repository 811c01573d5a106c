/*
 * Supplies the two navigation actions that leave the movie detail screen. One goes to cinema
 * detail and carries a required CinemaModel; the other goes to the map and carries a showFavorites
 * flag and an optional MovieModel. The static factories are the only way to create these actions,
 * because their constructors are private. Each action keeps its arguments in a map, gives the
 * navigation component a fresh Bundle through getArguments, and names its destination through the
 * resource id from getActionId. The map action writes the keys "showFavorites" and "movieModel",
 * which are exactly the keys CinemaMapFragmentArgs.fromBundle requires, so it must always include
 * both.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCinema.R;
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel;
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel;

import java.io.Serializable;
import java.util.HashMap;

public class MovieDetailFragmentDirections {
  /**
   * Private, so the class only groups the static factory methods.
   */
  private MovieDetailFragmentDirections() {
  }

  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.ActionMovieDetailFragmentToCinemaDetailFragment actionMovieDetailFragmentToCinemaDetailFragment(
      @NonNull de.galsator.endiosone.oneWidgetCinema.models.CinemaModel cinema) {
    // The constructor rejects a null cinema with IllegalArgumentException, so this factory never
    // returns an action without a cinema.
    return new ActionMovieDetailFragmentToCinemaDetailFragment(cinema);
  }

  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.MovieDetailToMap movieDetailToMap(
      boolean showFavorites, @Nullable MovieModel movieModel) {
    // movieModel may be null; both arguments are stored either way, which keeps both keys present
    // in the resulting Bundle.
    return new MovieDetailToMap(showFavorites, movieModel);
  }

  /**
   * Action to cinema detail. It holds one non-null CinemaModel under the key "cinema".
   */
  public static class ActionMovieDetailFragmentToCinemaDetailFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; getArguments turns it into a Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMovieDetailFragmentToCinemaDetailFragment(
        @NonNull de.galsator.endiosone.oneWidgetCinema.models.CinemaModel cinema) {
      // Checked at run time because the @NonNull annotation does not block null from Java callers.
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
    }

    /**
     * Replaces the cinema on this same action and returns it for chaining; null is rejected just
     * as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.ActionMovieDetailFragmentToCinemaDetailFragment setCinema(
        @NonNull de.galsator.endiosone.oneWidgetCinema.models.CinemaModel cinema) {
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes a caller makes to it do not reach the
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cinema")) {
        de.galsator.endiosone.oneWidgetCinema.models.CinemaModel cinema = (de.galsator.endiosone.oneWidgetCinema.models.CinemaModel) arguments.get("cinema");
        // Parcelable wins when CinemaModel implements both interfaces. A null value goes through
        // putParcelable, because Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.CinemaModel.class) || cinema == null) {
          __result.putParcelable("cinema", Parcelable.class.cast(cinema));
        } else if (Serializable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.CinemaModel.class)) {
          __result.putSerializable("cinema", Serializable.class.cast(cinema));
        } else {
          throw new UnsupportedOperationException(de.galsator.endiosone.oneWidgetCinema.models.CinemaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of the graph action that the navigation component follows. It also takes part
      // in equals and hashCode.
      return R.id.action_movieDetailFragment_to_cinemaDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.models.CinemaModel getCinema() {
      return (de.galsator.endiosone.oneWidgetCinema.models.CinemaModel) arguments.get("cinema");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.ActionMovieDetailFragmentToCinemaDetailFragment that = (de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.ActionMovieDetailFragmentToCinemaDetailFragment) object;
      // Compares key presence first, then the cinemas in a null-safe way, then the action ids.
      if (arguments.containsKey("cinema") != that.arguments.containsKey("cinema")) {
        return false;
      }
      if (getCinema() != null ? !getCinema().equals(that.getCinema()) : that.getCinema() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for a cinema whose hashCode is h, the result is (31 + h) * 31 + actionId. int
      // overflow wraps.
      result = 31 * result + (getCinema() != null ? getCinema().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMovieDetailFragmentToCinemaDetailFragment(actionId=" + getActionId() + "){"
          + "cinema=" + getCinema()
          + "}";
    }
  }

  /**
   * Action to the map screen. The constructor stores both arguments, so getArguments always writes
   * both keys, even when movieModel is null.
   */
  public static class MovieDetailToMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MovieDetailToMap(boolean showFavorites, @Nullable MovieModel movieModel) {
      // The boolean is autoboxed into the raw map; getShowFavorites unboxes it again.
      this.arguments.put("showFavorites", showFavorites);
      // A null movie is stored as an explicit entry, so containsKey stays true and getArguments
      // still writes "movieModel". The map screen's fromBundle needs that key to be present.
      this.arguments.put("movieModel", movieModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.MovieDetailToMap setShowFavorites(
        boolean showFavorites) {
      this.arguments.put("showFavorites", showFavorites);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.MovieDetailToMap setMovieModel(
        @Nullable MovieModel movieModel) {
      this.arguments.put("movieModel", movieModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showFavorites")) {
        // The unboxing cast is safe because the constructor always stores this key.
        boolean showFavorites = (boolean) arguments.get("showFavorites");
        __result.putBoolean("showFavorites", showFavorites);
      }
      if (arguments.containsKey("movieModel")) {
        MovieModel movieModel = (MovieModel) arguments.get("movieModel");
        // The null clause sends a missing movie through putParcelable, so the Bundle gets
        // "movieModel" mapped to null rather than no key at all.
        if (Parcelable.class.isAssignableFrom(MovieModel.class) || movieModel == null) {
          __result.putParcelable("movieModel", Parcelable.class.cast(movieModel));
        } else if (Serializable.class.isAssignableFrom(MovieModel.class)) {
          __result.putSerializable("movieModel", Serializable.class.cast(movieModel));
        } else {
          throw new UnsupportedOperationException(MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.movieDetailToMap;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowFavorites() {
      // Unboxes the stored Boolean; the key is always present because the constructor sets it.
      return (boolean) arguments.get("showFavorites");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MovieModel getMovieModel() {
      return (MovieModel) arguments.get("movieModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.MovieDetailToMap that = (de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentDirections.MovieDetailToMap) object;
      // Compares the presence and value of each argument in turn, then the action id; any
      // difference returns false.
      if (arguments.containsKey("showFavorites") != that.arguments.containsKey("showFavorites")) {
        return false;
      }
      if (getShowFavorites() != that.getShowFavorites()) {
        return false;
      }
      if (arguments.containsKey("movieModel") != that.arguments.containsKey("movieModel")) {
        return false;
      }
      if (getMovieModel() != null ? !getMovieModel().equals(that.getMovieModel()) : that.getMovieModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with showFavorites true and no movie, the result is ((31 * 1 + 1) * 31 + 0) * 31
      // + actionId = 30752 + actionId.
      result = 31 * result + (getShowFavorites() ? 1 : 0);
      result = 31 * result + (getMovieModel() != null ? getMovieModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MovieDetailToMap(actionId=" + getActionId() + "){"
          + "showFavorites=" + getShowFavorites()
          + ", movieModel=" + getMovieModel()
          + "}";
    }
  }
}
