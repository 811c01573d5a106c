/*
 * Moves the single required "answer" value, a OneHelpAnswerViewState, between a navigation Bundle
 * or SavedStateHandle and typed access for the help details screen. fromBundle and
 * fromSavedStateHandle check the value and put it into a private map, getAnswer reads it back, and
 * toBundle and toSavedStateHandle write it out again under the same "answer" key. The key must
 * match whatever key the sender writes. The Builder fills the same kind of map and passes it to
 * the private map constructor, so an instance built either way equals one read from a bundle when
 * the two hold equal answers.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;

import java.io.Serializable;
import java.util.HashMap;

public class HelpDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every read casts back to OneHelpAnswerViewState, so nothing
   * else may be stored under "answer".
   */
  private final HashMap arguments = new HashMap();

  private HelpDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HelpDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setAnswer calls on the Builder
    // leave an already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
    // The bundle may need the app's class loader to unmarshal the custom answer class, so it is
    // set before anything is read.
    bundle.setClassLoader(HelpDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("answer")) {
      OneHelpAnswerViewState answer;
      // The test runs on the declared class, not the value. It decides whether a bundle could hold
      // this type at all, and if the type fits neither interface the method throws before reading.
      if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        answer = (OneHelpAnswerViewState) bundle.get("answer");
      } else {
        throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, so a successful
      // fromBundle always yields a non-null getAnswer.
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
    // No class loader or type test is needed here because the handle holds objects directly; a
    // value of another type under "answer" makes the cast throw ClassCastException.
    if (savedStateHandle.contains("answer")) {
      OneHelpAnswerViewState answer;
      answer = (OneHelpAnswerViewState) savedStateHandle.get("answer");
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public OneHelpAnswerViewState getAnswer() {
    // Returns null only if the map lacks the key. Every public way of creating an instance puts
    // the key.
    return (OneHelpAnswerViewState) arguments.get("answer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("answer")) {
      OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
      // Parcelable is preferred when the class is both Parcelable and Serializable. A null value
      // also takes this branch, since Parcelable.class.cast(null) yields null, so the key is
      // written with a null entry.
      if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
        __result.putParcelable("answer", Parcelable.class.cast(answer));
      } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        __result.putSerializable("answer", Serializable.class.cast(answer));
      } else {
        throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("answer")) {
      OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
      if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
        // Uses the same branch order as toBundle, so fromSavedStateHandle(toSavedStateHandle())
        // gives back an equal instance.
        __result.set("answer", Parcelable.class.cast(answer));
      } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        __result.set("answer", Serializable.class.cast(answer));
      } else {
        throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    HelpDetailsFragmentArgs that = (HelpDetailsFragmentArgs) object;
    // Key presence is compared apart from the value, so an absent key and a stored null do not
    // count as equal.
    if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
      return false;
    }
    if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: an answer whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null answer gives
    // 31.
    result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HelpDetailsFragmentArgs{"
        + "answer=" + getAnswer()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The required answer is taken in the constructor, so build() can never produce an instance
     * without it.
     */
    public Builder(@NonNull OneHelpAnswerViewState answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull HelpDetailsFragmentArgs original) {
      // Copies the original's entries, so setAnswer on this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpDetailsFragmentArgs build() {
      HelpDetailsFragmentArgs result = new HelpDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAnswer(@NonNull OneHelpAnswerViewState answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneHelpAnswerViewState getAnswer() {
      return (OneHelpAnswerViewState) arguments.get("answer");
    }
  }
}
