/*
 * Builds the navigation action from the overview screen to the list screen, carrying the required
 * int contractIndex. The static factory returns an action object whose getArguments packs the
 * index into a Bundle under "contractIndex" and whose getActionId returns
 * R.id.action_overviewFragment_to_listFragment; a NavController takes both together to navigate.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.overview.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetInvoices.R;

import java.util.HashMap;

public class OverviewFragmentDirections {
  /**
   * Only the static factory is used; no instance of this class is needed.
   */
  private OverviewFragmentDirections() {
  }

  @NonNull
  public static ActionOverviewFragmentToListFragment actionOverviewFragmentToListFragment(
      int contractIndex) {
    return new ActionOverviewFragmentToListFragment(contractIndex);
  }

  public static class ActionOverviewFragmentToListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private so actions come from actionOverviewFragmentToListFragment, which always supplies the
     * index.
     */
    private ActionOverviewFragmentToListFragment(int contractIndex) {
      this.arguments.put("contractIndex", contractIndex);
    }

    @NonNull
    public ActionOverviewFragmentToListFragment setContractIndex(int contractIndex) {
      this.arguments.put("contractIndex", contractIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Key and int type match what ListFragmentArgs.fromBundle reads on the receiving side.
      Bundle __result = new Bundle();
      if (arguments.containsKey("contractIndex")) {
        int contractIndex = (int) arguments.get("contractIndex");
        __result.putInt("contractIndex", contractIndex);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_overviewFragment_to_listFragment;
    }

    @SuppressWarnings("unchecked")
    public int getContractIndex() {
      return (int) arguments.get("contractIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOverviewFragmentToListFragment that = (ActionOverviewFragmentToListFragment) object;
      if (arguments.containsKey("contractIndex") != that.arguments.containsKey("contractIndex")) {
        return false;
      }
      if (getContractIndex() != that.getContractIndex()) {
        return false;
      }
      // Both the argument and the action id must match for two actions to be equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: index 3 gives 31 * 1 + 3 = 34, then 31 * 34 + actionId = 1054 + actionId.
      result = 31 * result + getContractIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOverviewFragmentToListFragment(actionId=" + getActionId() + "){"
          + "contractIndex=" + getContractIndex()
          + "}";
    }
  }
}
