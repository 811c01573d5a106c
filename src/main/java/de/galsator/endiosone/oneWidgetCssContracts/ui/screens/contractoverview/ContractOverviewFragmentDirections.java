/*
 * Builds the navigation actions that leave the contract overview screen. One action carries a
 * priceLabel string to the contract detail screen, and the other hands off to the menu action
 * shared across the graph. The detail action keeps its argument in a map and rejects null both
 * when it is built and in the setter. Each call to getArguments copies that map into a new Bundle.
 * Equality and hashing combine the label with the action id.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;
import de.galsator.endiosone.oneWidgetCssContracts.R;

import java.util.HashMap;

public class ContractOverviewFragmentDirections {
  private ContractOverviewFragmentDirections() {
  }

  @NonNull
  public static ContractOverviewToContractDetail contractOverviewToContractDetail(
      @NonNull String priceLabel) {
    return new ContractOverviewToContractDetail(priceLabel);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }

  public static class ContractOverviewToContractDetail implements NavDirections {
    /**
     * Keyed by argument name. The constructor always puts priceLabel, so getPriceLabel never finds
     * the key missing.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ContractOverviewToContractDetail(@NonNull String priceLabel) {
      // This runtime check backs up @NonNull, which Java callers can ignore. Without it, a null
      // would be stored and later put into the Bundle.
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("priceLabel", priceLabel);
    }

    @NonNull
    public ContractOverviewToContractDetail setPriceLabel(@NonNull String priceLabel) {
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("priceLabel", priceLabel);
      // Returning this lets callers chain the setter before passing the action to navigate.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to it never reach the stored
      // argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("priceLabel")) {
        String priceLabel = (String) arguments.get("priceLabel");
        __result.putString("priceLabel", priceLabel);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id together with getArguments to pick the destination.
      return R.id.contractOverviewToContractDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPriceLabel() {
      return (String) arguments.get("priceLabel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ContractOverviewToContractDetail that = (ContractOverviewToContractDetail) object;
      if (arguments.containsKey("priceLabel") != that.arguments.containsKey("priceLabel")) {
        return false;
      }
      // This is a null-aware string comparison. A null label on both sides counts as equal.
      if (getPriceLabel() != null ? !getPriceLabel().equals(that.getPriceLabel()) : that.getPriceLabel() != null) {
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
      // For a label hash h and action id a, the result is 961 + 31h + a in int arithmetic, which
      // may wrap.
      result = 31 * result + (getPriceLabel() != null ? getPriceLabel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ContractOverviewToContractDetail(actionId=" + getActionId() + "){"
          + "priceLabel=" + getPriceLabel()
          + "}";
    }
  }
}
