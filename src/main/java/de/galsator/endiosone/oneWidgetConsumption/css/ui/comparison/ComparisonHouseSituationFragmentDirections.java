/*
 * Describes the navigation action from the house situation screen to the water heating screen. The
 * static factory creates a NavToComparisonWaterHeatingFragment that holds a non-null navTitle and
 * ComparisonModel in a string-keyed map. The navigation framework reads its action id from
 * getActionId and its arguments from getArguments. The setters return the same object, so values
 * can be changed in a chain before the action is used.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel;

import java.io.Serializable;
import java.util.HashMap;

public class ComparisonHouseSituationFragmentDirections {
  /**
   * The private constructor keeps this class a holder for the static factory only.
   */
  private ComparisonHouseSituationFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavToComparisonWaterHeatingFragment navToComparisonWaterHeatingFragment(
      @NonNull String navTitle, @NonNull ComparisonModel comparisonModel) {
    // Both arguments are required here. Their null checks happen in the constructor, so a bad
    // value throws before any navigation takes place.
    return new NavToComparisonWaterHeatingFragment(navTitle, comparisonModel);
  }

  @SuppressWarnings("unused")
  public static class NavToComparisonWaterHeatingFragment implements NavDirections {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    private NavToComparisonWaterHeatingFragment(@NonNull String navTitle,
        @NonNull ComparisonModel comparisonModel) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonModel", comparisonModel);
    }

    @SuppressWarnings("unused")
    @NonNull
    public NavToComparisonWaterHeatingFragment setNavTitle(@NonNull String navTitle) {
      // Rejects null at runtime, because the annotation is not enforced and a null would otherwise
      // pass through to getArguments.
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public NavToComparisonWaterHeatingFragment setComparisonModel(
        @NonNull ComparisonModel comparisonModel) {
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonModel", comparisonModel);
      return this;
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so later setter calls show up in the next result but do
      // not change Bundles already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navTitle")) {
        String navTitle = (String) arguments.get("navTitle");
        __result.putString("navTitle", navTitle);
      }
      if (arguments.containsKey("comparisonModel")) {
        ComparisonModel comparisonModel = (ComparisonModel) arguments.get("comparisonModel");
        // Parcelable takes precedence when the model class implements it. Otherwise Serializable
        // is used, and if the class implements neither, the call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ComparisonModel.class) || comparisonModel == null) {
          __result.putParcelable("comparisonModel", Parcelable.class.cast(comparisonModel));
        } else if (Serializable.class.isAssignableFrom(ComparisonModel.class)) {
          __result.putSerializable("comparisonModel", Serializable.class.cast(comparisonModel));
        } else {
          throw new UnsupportedOperationException(ComparisonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returns the action's resource id. Navigation uses it to find the target destination.
      return R.id.nav_to_comparisonWaterHeatingFragment;
    }

    @SuppressWarnings({"unused","GrazieInspection"})
    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }

    @SuppressWarnings({"unused","GrazieInspection"})
    @NonNull
    public ComparisonModel getComparisonModel() {
      return (ComparisonModel) arguments.get("comparisonModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToComparisonWaterHeatingFragment that = (NavToComparisonWaterHeatingFragment) object;
      if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
        return false;
      }
      if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
        return false;
      }
      if (arguments.containsKey("comparisonModel") != that.arguments.containsKey("comparisonModel")) {
        return false;
      }
      if (getComparisonModel() != null ? !getComparisonModel().equals(that.getComparisonModel()) : that.getComparisonModel() != null) {
        return false;
      }
      // The action id is part of equality, so two actions with matching arguments but different
      // ids are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
      result = 31 * result + (getComparisonModel() != null ? getComparisonModel().hashCode() : 0);
      // The action id is mixed into the hash last, matching its use in equals, so equal actions
      // get equal hash codes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToComparisonWaterHeatingFragment(actionId=" + getActionId() + "){"
          + "navTitle=" + getNavTitle()
          + ", comparisonModel=" + getComparisonModel()
          + "}";
    }
  }
}
