/*
 * Builds the navigation actions out of the product selection screen: one to the tutorial that
 * carries a required TutorialType, and one without arguments identified by
 * additionalInfoToSummary. The tutorial action keeps its value in a map that is checked for null
 * in both the constructor and the setter. getArguments copies that value into a new Bundle under
 * the key "tutorialType". equals and hashCode cover both the argument and the action id.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.selectproduct;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SelectProductFragmentDirections {
  private SelectProductFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unused")
  public static SelectProductToTutorial selectProductToTutorial(
      @NonNull TutorialType tutorialType) {
    return new SelectProductToTutorial(tutorialType);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static NavDirections additionalInfoToSummary() {
    // Only the id is carried; the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.additionalInfoToSummary);
  }

  public static class SelectProductToTutorial implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SelectProductToTutorial(@NonNull TutorialType tutorialType) {
      // Java callers can still pass null despite the annotation, so the value is rejected here
      // before anything is stored.
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
    }

    @NonNull
    @SuppressWarnings("unused")
    public SelectProductToTutorial setTutorialType(@NonNull TutorialType tutorialType) {
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this, so that a caller can adjust the action before
      // navigating.
      this.arguments.put("tutorialType", tutorialType);
      return this;
    }

    @Override
    @NonNull
    @SuppressLint("RestrictedApi")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tutorialType")) {
        TutorialType tutorialType = (TutorialType) arguments.get("tutorialType");
        // A null value, or a Parcelable TutorialType, is written with putParcelable. Otherwise
        // TutorialType must be Serializable, or the call throws.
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
    @IdRes
    public int getActionId() {
      // This id must name an action in the navigation resources for the tutorial destination.
      return R.id.selectProductToTutorial;
    }

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    @NonNull
    public TutorialType getTutorialType() {
      return (TutorialType) arguments.get("tutorialType");
    }

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      SelectProductToTutorial that = (SelectProductToTutorial) object;
      // Two actions are equal only when both hold the key, their tutorial types are equal, and
      // their action ids match.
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
      // With a tutorialType hash of 4 and an action id of 7, this gives (31 + 4) * 31 + 7 = 1092.
      result = 31 * result + (getTutorialType() != null ? getTutorialType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelectProductToTutorial(actionId=" + getActionId() + "){"
          + "tutorialType=" + getTutorialType()
          + "}";
    }
  }
}
