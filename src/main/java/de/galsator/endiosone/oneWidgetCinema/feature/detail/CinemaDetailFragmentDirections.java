/*
 * Describes the one navigation step out of the cinema detail screen, which leads to the movie
 * detail screen and carries a required movie argument. The static factory builds the action
 * object. That object keeps the movie in a map and gives the navigation library a constant action
 * id plus a Bundle that is rebuilt on every getArguments call. Equality and hashing cover both the
 * movie and the action id.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCinema.R;
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel;

import java.io.Serializable;
import java.util.HashMap;

public class CinemaDetailFragmentDirections {
  /**
   * Private, so callers reach this class only through its static factory.
   */
  private CinemaDetailFragmentDirections() {
  }

  @NonNull
  public static ActionCinemaDetailFragmentToMovieDetailFragment actionCinemaDetailFragmentToMovieDetailFragment(
      @NonNull MovieModel movie) {
    return new ActionCinemaDetailFragmentToMovieDetailFragment(movie);
  }

  public static class ActionCinemaDetailFragmentToMovieDetailFragment implements NavDirections {
    /**
     * Holds the movie under the "movie" key, the same key that getArguments writes into the
     * Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCinemaDetailFragmentToMovieDetailFragment(@NonNull MovieModel movie) {
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movie", movie);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCinemaDetailFragmentToMovieDetailFragment setMovie(@NonNull MovieModel movie) {
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movie", movie);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to a returned Bundle never reach the
      // map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("movie")) {
        MovieModel movie = (MovieModel) arguments.get("movie");
        if (Parcelable.class.isAssignableFrom(MovieModel.class) || movie == null) {
          __result.putParcelable("movie", Parcelable.class.cast(movie));
        } else if (Serializable.class.isAssignableFrom(MovieModel.class)) {
          __result.putSerializable("movie", Serializable.class.cast(movie));
        } else {
          throw new UnsupportedOperationException(MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cinemaDetailFragment_to_movieDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MovieModel getMovie() {
      return (MovieModel) arguments.get("movie");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCinemaDetailFragmentToMovieDetailFragment that = (ActionCinemaDetailFragmentToMovieDetailFragment) object;
      if (arguments.containsKey("movie") != that.arguments.containsKey("movie")) {
        return false;
      }
      if (getMovie() != null ? !getMovie().equals(that.getMovie()) : that.getMovie() != null) {
        return false;
      }
      // Always true for two objects that pass the class check, because getActionId returns a
      // constant; the check keeps equals in step with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMovie() != null ? getMovie().hashCode() : 0);
      // Example: a movie hash of 2 and an action id of 7 give (31 * 1 + 2) * 31 + 7 = 1030.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCinemaDetailFragmentToMovieDetailFragment(actionId=" + getActionId() + "){"
          + "movie=" + getMovie()
          + "}";
    }
  }
}
