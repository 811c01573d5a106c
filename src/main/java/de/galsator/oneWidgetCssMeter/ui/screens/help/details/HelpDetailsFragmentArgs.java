/*
 * Holds the single required argument of the help-details screen, an OneHelpAnswerViewState named
 * answer. It converts that argument to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read incoming arguments and reject a missing or null answer with
 * IllegalArgumentException. toBundle and toSavedStateHandle write it back, as a Parcelable or a
 * Serializable depending on the answer's class. The nested Builder creates or copies the argument
 * map and passes it to the private map constructor.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.details;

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
   * Raw map from argument name to value; after any factory or Builder call it holds exactly the
   * key answer.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factories, which fill the map only after the answer has been validated.
   */
  private HelpDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HelpDetailsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later Builder.setAnswer calls do
    // not change args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static HelpDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
    // Sets the class loader so the Bundle can rebuild the answer's class when reading it back.
    bundle.setClassLoader(HelpDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("answer")) {
      // Checks the declared type before any read, so an unsupported class fails here rather than
      // at the cast.
      if (!Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) && !Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OneHelpAnswerViewState answer = (OneHelpAnswerViewState) bundle.get("answer");
      // A key that is present but maps to null is rejected just like a missing key.
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      // The key has no default value, so a Bundle without answer cannot produce args.
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
    // Unlike fromBundle, no class loader is set and no type check runs before the read.
    if (savedStateHandle.contains("answer")) {
      OneHelpAnswerViewState answer = (OneHelpAnswerViewState) savedStateHandle.get("answer");
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OneHelpAnswerViewState getAnswer() {
    return (OneHelpAnswerViewState) arguments.get("answer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("answer")) {
      OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
      // When answer is a Parcelable, or null, it is stored with putParcelable; otherwise it is
      // stored with putSerializable. Every path that fills the map rejects null, so the null case
      // does not arise.
      if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
        __result.putParcelable("answer", (Parcelable) Parcelable.class.cast(answer));
      } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        __result.putSerializable("answer", (Serializable) Serializable.class.cast(answer));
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
      // Mirrors toBundle's choice, but writes the value into a new SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
        __result.set("answer", (Parcelable) Parcelable.class.cast(answer));
      } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
        __result.set("answer", (Serializable) Serializable.class.cast(answer));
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
    if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
      return false;
    }
    // Compares answers with their own equals; two null answers count as equal.
    if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A non-null answer with hash h gives 31*1 + h = 31 + h.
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

    @SuppressWarnings("unchecked")
    public Builder(@NonNull HelpDetailsFragmentArgs original) {
      // Copies the entries, so editing this Builder leaves the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OneHelpAnswerViewState answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
    }

    @NonNull
    public HelpDetailsFragmentArgs build() {
      // The constructor copies the map, so reusing this Builder after build does not change the
      // result.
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
