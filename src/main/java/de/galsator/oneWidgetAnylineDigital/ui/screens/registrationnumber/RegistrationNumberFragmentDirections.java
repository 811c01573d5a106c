/*
 * Builds the navigation request that leads from the registration-number screen to the tutorial
 * screen, carrying one required TutorialType argument. The static factory creates a
 * RegistrationNumberToTutorial, and its setter can replace the argument. The navigation component
 * then reads getActionId for the action to follow and getArguments for the Bundle handed to the
 * destination. The value is always stored and exported under the literal key "tutorialType", so
 * the receiving side must read it under exactly that name.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.registrationnumber;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationNumberFragmentDirections {
  /**
   * The private constructor means the class only groups static factories and is never
   * instantiated.
   */
  private RegistrationNumberFragmentDirections() {
  }

  @NonNull
  public static RegistrationNumberToTutorial registrationNumberToTutorial(
      @NonNull TutorialType tutorialType) {
    return new RegistrationNumberToTutorial(tutorialType);
  }

  public static class RegistrationNumberToTutorial implements NavDirections {
    /**
     * Raw map that holds the single argument. The constructor always fills it, so for any instance
     * the containsKey checks below are true.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RegistrationNumberToTutorial(@NonNull TutorialType tutorialType) {
      // Null is rejected at runtime because @NonNull is only an annotation and does not stop a
      // null coming from Java callers.
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegistrationNumberToTutorial setTutorialType(@NonNull TutorialType tutorialType) {
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
      // Returns this so the change can be chained before the directions object is passed to
      // navigate.
      return this;
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tutorialType")) {
        TutorialType tutorialType = (TutorialType) arguments.get("tutorialType");
        // The encoding is chosen by the declared class, not by the instance. If TutorialType
        // implements Parcelable, or the value is null, putParcelable is used. Otherwise
        // putSerializable is used, and a type that is neither fails here, when navigating, rather
        // than at compile time.
        if (Parcelable.class.isAssignableFrom(TutorialType.class) || tutorialType == null) {
          __result.putParcelable("tutorialType", (Parcelable) Parcelable.class.cast(tutorialType));
        } else if (Serializable.class.isAssignableFrom(TutorialType.class)) {
          __result.putSerializable("tutorialType", (Serializable) Serializable.class.cast(tutorialType));
        } else {
          throw new UnsupportedOperationException(TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.registrationNumberToTutorial;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TutorialType getTutorialType() {
      return (TutorialType) arguments.get("tutorialType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RegistrationNumberToTutorial that = (RegistrationNumberToTutorial) object;
      // Two directions are equal only if they agree on key presence, then on the null-safe value,
      // then on action id.
      if (arguments.containsKey("tutorialType") != that.arguments.containsKey("tutorialType")) {
        return false;
      }
      if (getTutorialType() != null ? !getTutorialType().equals(that.getTutorialType()) : that.getTutorialType() != null) {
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
      // The hash folds the argument hash and then the action id. For an argument hash of 5 and an
      // action id of 7, the result is 31*(31*1+5)+7 = 1123.
      result = 31 * result + (getTutorialType() != null ? getTutorialType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RegistrationNumberToTutorial(actionId=" + getActionId() + "){"
          + "tutorialType=" + getTutorialType()
          + "}";
    }
  }
}
