/*
 * Holds the map screen's two arguments, a showFavorites flag and an optional MovieModel, and
 * converts them between an internal map, a Bundle and a SavedStateHandle. When reading, both keys
 * must be present, but a "movieModel" key that holds null is accepted. Instances come from
 * fromBundle, fromSavedStateHandle or Builder.build. Every path stores both keys, which
 * getShowFavorites relies on when it unboxes the flag. toBundle and toSavedStateHandle write the
 * same keys back, so a round trip gives an equal instance.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetCinema.models.MovieModel;

import java.io.Serializable;
import java.util.HashMap;

public class CinemaMapFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, shared by every conversion; "showFavorites" holds a boxed
   * Boolean.
   */
  private final HashMap arguments = new HashMap();

  private CinemaMapFragmentArgs() {
  }

  private CinemaMapFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs __result = new de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs();
    // The class loader is set before reading so that a parcelled MovieModel can be instantiated
    // when the Bundle unparcels.
    bundle.setClassLoader(de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showFavorites")) {
      boolean showFavorites;
      // Bundle.getBoolean returns false instead of throwing when the stored value is not a
      // boolean.
      showFavorites = bundle.getBoolean("showFavorites");
      __result.arguments.put("showFavorites", showFavorites);
    } else {
      throw new IllegalArgumentException("Required argument \"showFavorites\" is missing and does not have an android:defaultValue");
    }
    // The key must exist even though its value may be null. A sender that omits it gets
    // IllegalArgumentException, so senders write it with null when there is no movie.
    if (bundle.containsKey("movieModel")) {
      MovieModel movieModel;
      if (Parcelable.class.isAssignableFrom(MovieModel.class) || Serializable.class.isAssignableFrom(MovieModel.class)) {
        // No null check follows: a present key that holds null is stored as null, which matches
        // the @Nullable getter.
        movieModel = (MovieModel) bundle.get("movieModel");
      } else {
        throw new UnsupportedOperationException(MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("movieModel", movieModel);
    } else {
      throw new IllegalArgumentException("Required argument \"movieModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs __result = new de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs();
    if (savedStateHandle.contains("showFavorites")) {
      Boolean showFavorites;
      // The handle stores the flag boxed, so it is read as a Boolean.
      showFavorites = (Boolean) savedStateHandle.get("showFavorites");
      // unboxing rejects a null value
      showFavorites.booleanValue();
      // The boxed value is stored unchanged; getShowFavorites unboxes it when asked.
      __result.arguments.put("showFavorites", showFavorites);
    } else {
      throw new IllegalArgumentException("Required argument \"showFavorites\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("movieModel")) {
      MovieModel movieModel;
      // A null movie is stored as-is; only a missing key is rejected.
      movieModel = (MovieModel) savedStateHandle.get("movieModel");
      __result.arguments.put("movieModel", movieModel);
    } else {
      throw new IllegalArgumentException("Required argument \"movieModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowFavorites() {
    // Unboxing relies on the key always being present, which every construction path ensures.
    return (boolean) arguments.get("showFavorites");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MovieModel getMovieModel() {
    // May return null when the sender passed no movie.
    return (MovieModel) arguments.get("movieModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showFavorites")) {
      boolean showFavorites = (boolean) arguments.get("showFavorites");
      // The flag is written as a primitive boolean, which fromBundle reads back with getBoolean.
      __result.putBoolean("showFavorites", showFavorites);
    }
    if (arguments.containsKey("movieModel")) {
      MovieModel movieModel = (MovieModel) arguments.get("movieModel");
      // Parcelable is preferred over Serializable. A null movie goes through putParcelable so that
      // the key is still written, as fromBundle requires.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showFavorites")) {
      boolean showFavorites = (boolean) arguments.get("showFavorites");
      // The flag is stored boxed in the handle, which matches the Boolean cast in
      // fromSavedStateHandle.
      __result.set("showFavorites",showFavorites);
    }
    if (arguments.containsKey("movieModel")) {
      MovieModel movieModel = (MovieModel) arguments.get("movieModel");
      if (Parcelable.class.isAssignableFrom(MovieModel.class) || movieModel == null) {
        __result.set("movieModel",Parcelable.class.cast(movieModel));
      } else if (Serializable.class.isAssignableFrom(MovieModel.class)) {
        __result.set("movieModel",Serializable.class.cast(movieModel));
      } else {
        throw new UnsupportedOperationException(MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs that = (de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs) object;
    // Checks the presence and value of each argument in turn; any difference returns false.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with showFavorites false and a movie whose hashCode is h, the result is (31 * 1 +
    // 0) * 31 + h = 961 + h.
    result = 31 * result + (getShowFavorites() ? 1 : 0);
    result = 31 * result + (getMovieModel() != null ? getMovieModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CinemaMapFragmentArgs{"
        + "showFavorites=" + getShowFavorites()
        + ", movieModel=" + getMovieModel()
        + "}";
  }

  /**
   * Mutable companion for creating or changing the arguments. Its map starts as a copy of an
   * instance or with both values supplied, so both keys are always present.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs original) {
      // Copies the entries but not the MovieModel object, so the builder shares the original's
      // movie reference.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean showFavorites, @Nullable MovieModel movieModel) {
      this.arguments.put("showFavorites", showFavorites);
      // null is stored as an explicit entry rather than left out, so the key stays present in what
      // build produces.
      this.arguments.put("movieModel", movieModel);
    }

    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs build() {
      // The new instance copies this map, so later setter calls do not change instances that are
      // already built.
      de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs result = new de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs.Builder setShowFavorites(
        boolean showFavorites) {
      this.arguments.put("showFavorites", showFavorites);
      return this;
    }

    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragmentArgs.Builder setMovieModel(
        @Nullable MovieModel movieModel) {
      // Accepts null, unlike the detail screen's setMovie; the key remains in the map.
      this.arguments.put("movieModel", movieModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowFavorites() {
      // The unboxing cast is safe because both constructors store the flag.
      return (boolean) arguments.get("showFavorites");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MovieModel getMovieModel() {
      return (MovieModel) arguments.get("movieModel");
    }
  }
}
