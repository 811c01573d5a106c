/*
 * Holds the movie detail screen's single required argument, a MovieModel under the key "movie",
 * and converts it between an internal map, an Android Bundle and a SavedStateHandle. Both
 * constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build. Each of these paths requires "movie" to be present and non-null, which lets
 * getMovie return the value without any checks. toBundle and toSavedStateHandle write the value
 * back under the same key that the two readers expect, so a round trip gives an equal instance.
 * equals, hashCode and toString look only at the "movie" entry.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetCinema.models.MovieModel;

import java.io.Serializable;
import java.util.HashMap;

public class MovieDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The string "movie" must match the key used in the Bundle and
   * the SavedStateHandle, because every conversion reads and writes this map under that key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the factory methods put the validated movie in afterwards.
   */
  private MovieDetailFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries into this instance's own map, so later setMovie calls on
   * the builder do not change an instance that is already built.
   */
  private MovieDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs __result = new de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs();
    // The class loader is set before any value is read so that a parcelled MovieModel can be
    // instantiated when the Bundle unparcels its contents.
    bundle.setClassLoader(de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("movie")) {
      de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie;
      // The test is on the MovieModel class, not on the value, so for a given class it always
      // takes the same branch. If the class were neither Parcelable nor Serializable, every call
      // would throw before the Bundle is read.
      if (Parcelable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class) || Serializable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class)) {
        // bundle.get returns Object; the cast throws ClassCastException if "movie" holds some
        // other type.
        movie = (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) bundle.get("movie");
      } else {
        throw new UnsupportedOperationException(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here, just as a missing key is rejected
      // below. The map therefore never holds null for "movie".
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("movie", movie);
    } else {
      throw new IllegalArgumentException("Required argument \"movie\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs __result = new de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs();
    // No class loader or Parcelable/Serializable test is needed here: the handle returns the
    // stored object itself, so only the cast and the null check apply.
    if (savedStateHandle.contains("movie")) {
      de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie;
      movie = (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) savedStateHandle.get("movie");
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("movie", movie);
    } else {
      throw new IllegalArgumentException("Required argument \"movie\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public de.galsator.endiosone.oneWidgetCinema.models.MovieModel getMovie() {
    // Every construction path shown stores a non-null movie, so this plain map lookup matches the
    // @NonNull contract.
    return (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) arguments.get("movie");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Built instances always contain the key; the guard would leave the Bundle empty instead of
    // writing a missing entry.
    if (arguments.containsKey("movie")) {
      de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie = (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) arguments.get("movie");
      // Parcelable is preferred when MovieModel implements both interfaces. The null clause sends
      // a null value through putParcelable, and Parcelable.class.cast(null) returns null without
      // throwing.
      if (Parcelable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class) || movie == null) {
        __result.putParcelable("movie", Parcelable.class.cast(movie));
      } else if (Serializable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class)) {
        __result.putSerializable("movie", Serializable.class.cast(movie));
      } else {
        throw new UnsupportedOperationException(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same type choice as toBundle but writes into a fresh SavedStateHandle, so
    // fromSavedStateHandle(toSavedStateHandle()) gives back an equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("movie")) {
      de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie = (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) arguments.get("movie");
      if (Parcelable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class) || movie == null) {
        __result.set("movie",Parcelable.class.cast(movie));
      } else if (Serializable.class.isAssignableFrom(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class)) {
        __result.set("movie",Serializable.class.cast(movie));
      } else {
        throw new UnsupportedOperationException(de.galsator.endiosone.oneWidgetCinema.models.MovieModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs that = (de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs) object;
    // Compares key presence before values, so an instance without "movie" never equals one whose
    // movie is null. The next check then compares the two movies in a null-safe way.
    if (arguments.containsKey("movie") != that.arguments.containsKey("movie")) {
      return false;
    }
    if (getMovie() != null ? !getMovie().equals(that.getMovie()) : that.getMovie() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for a movie whose hashCode is h, the result is 31 * 1 + h = 31 + h; with no movie
    // it is 31. int arithmetic wraps on overflow.
    result = 31 * result + (getMovie() != null ? getMovie().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MovieDetailFragmentArgs{"
        + "movie=" + getMovie()
        + "}";
  }

  /**
   * Mutable companion used to create or change arguments. Its map starts either as a copy of an
   * existing instance or with a validated movie, so "movie" is always present.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs original) {
      // Copies the map entries but not the MovieModel objects, so the builder and the original
      // share the same movie reference.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie) {
      // The null check runs at run time because @NonNull does not stop Java callers from passing
      // null.
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movie", movie);
    }

    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs build() {
      // Each build call gives the current map to a new instance, which copies it. One builder can
      // therefore produce several independent instances.
      de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs result = new de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailFragmentArgs.Builder setMovie(
        @NonNull de.galsator.endiosone.oneWidgetCinema.models.MovieModel movie) {
      // Keeps the same non-null rule as the constructor, so build can never produce an instance
      // whose movie is null.
      if (movie == null) {
        throw new IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movie", movie);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public de.galsator.endiosone.oneWidgetCinema.models.MovieModel getMovie() {
      return (de.galsator.endiosone.oneWidgetCinema.models.MovieModel) arguments.get("movie");
    }
  }
}
