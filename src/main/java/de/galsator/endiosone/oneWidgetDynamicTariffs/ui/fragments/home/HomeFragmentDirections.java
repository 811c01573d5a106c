/*
 * Offers the navigation requests that leave the home screen. Three carry no arguments and lead to
 * the no-contracts, error and address selection screens; one leads to contract selection carrying
 * addressId; one leads to the overview carrying contractId, objectHash and isFirstMonth.
 * Argument-free requests are plain ActionOnlyNavDirections around a fixed action id, while the two
 * nested classes keep their values in a name-keyed map and turn them into a Bundle on demand. The
 * addressId key written by ToContractSelectionScreen is the one
 * ContractSelectionFragmentArgs.fromBundle requires, so the names must stay in step.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.home;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDynamicTariffs.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Carries only the action id, so the destination receives an empty argument Bundle.
   */
  @NonNull
  public static NavDirections toNoContractsScreen() {
    return new ActionOnlyNavDirections(R.id.to_no_contracts_screen);
  }

  @NonNull
  public static NavDirections toErrorScreen() {
    return new ActionOnlyNavDirections(R.id.to_error_screen);
  }

  @NonNull
  public static NavDirections toAddressSelectionScreen() {
    return new ActionOnlyNavDirections(R.id.to_address_selection_screen);
  }

  /**
   * The constructor throws IllegalArgumentException when addressId is null.
   */
  @NonNull
  public static ToContractSelectionScreen toContractSelectionScreen(@NonNull String addressId) {
    return new ToContractSelectionScreen(addressId);
  }

  @NonNull
  public static ToOverviewScreen toOverviewScreen(@NonNull String contractId,
      @NonNull String objectHash, boolean isFirstMonth) {
    return new ToOverviewScreen(contractId, objectHash, isFirstMonth);
  }

  public static class ToContractSelectionScreen implements NavDirections {
    /**
     * Holds only addressId, set in the constructor and replaced by setAddressId.
     */
    private final HashMap arguments = new HashMap();

    private ToContractSelectionScreen(@NonNull String addressId) {
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressId", addressId);
    }

    /**
     * Overwrites the previous value in place and returns this, so a request can be adjusted after
     * creation without building a new object.
     */
    @NonNull
    public ToContractSelectionScreen setAddressId(@NonNull String addressId) {
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressId", addressId);
      return this;
    }

    /**
     * Copies addressId under the key that ContractSelectionFragmentArgs reads; a new Bundle is
     * built per call, so changing it does not alter this object.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addressId")) {
        String addressId = (String) arguments.get("addressId");
        __result.putString("addressId", addressId);
      }
      return __result;
    }

    /**
     * Action id for this request; equals compares it and hashCode folds it in.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_contract_selection_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressId() {
      return (String) arguments.get("addressId");
    }

    /**
     * Equal only for the exact same class with matching addressId and action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToContractSelectionScreen that = (ToContractSelectionScreen) object;
      if (arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
        return false;
      }
      if (getAddressId() != null ? !getAddressId().equals(that.getAddressId()) : that.getAddressId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For addressId "a" (hash 97): 31*1+97 = 128, then 128*31 = 3968 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAddressId() != null ? getAddressId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToContractSelectionScreen(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + "}";
    }
  }

  /**
   * A separate type from the class of the same name in ContractSelectionFragmentDirections, so
   * equals never matches across the two, though both store the same three arguments under the same
   * keys and use the same action id.
   */
  public static class ToOverviewScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * contractId is checked and stored before objectHash is checked; either null throws, and the
     * half-filled object is never returned.
     */
    private ToOverviewScreen(@NonNull String contractId, @NonNull String objectHash,
        boolean isFirstMonth) {
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractId", contractId);
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      // Autoboxed into the map; a primitive cannot be null, so no check is needed.
      this.arguments.put("isFirstMonth", isFirstMonth);
    }

    @NonNull
    public ToOverviewScreen setContractId(@NonNull String contractId) {
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractId", contractId);
      return this;
    }

    @NonNull
    public ToOverviewScreen setObjectHash(@NonNull String objectHash) {
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      return this;
    }

    /**
     * Accepts any boolean; only the string arguments need null checks.
     */
    @NonNull
    public ToOverviewScreen setIsFirstMonth(boolean isFirstMonth) {
      this.arguments.put("isFirstMonth", isFirstMonth);
      return this;
    }

    /**
     * Fresh Bundle per call holding all three keys, since the constructor always sets them; each
     * value keeps its type through putString or putBoolean.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contractId")) {
        String contractId = (String) arguments.get("contractId");
        __result.putString("contractId", contractId);
      }
      if (arguments.containsKey("objectHash")) {
        String objectHash = (String) arguments.get("objectHash");
        __result.putString("objectHash", objectHash);
      }
      if (arguments.containsKey("isFirstMonth")) {
        // The cast unboxes the stored Boolean, which is always present and non-null here.
        boolean isFirstMonth = (boolean) arguments.get("isFirstMonth");
        __result.putBoolean("isFirstMonth", isFirstMonth);
      }
      return __result;
    }

    /**
     * Same action id as the overview request built on the contract selection screen, so both lead
     * through the same navigation action.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_overview_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContractId() {
      return (String) arguments.get("contractId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectHash() {
      return (String) arguments.get("objectHash");
    }

    /**
     * Unboxing would throw NullPointerException if the key were missing, which the constructor
     * rules out.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFirstMonth() {
      return (boolean) arguments.get("isFirstMonth");
    }

    /**
     * Checks class, then presence and value of contractId, objectHash and isFirstMonth in that
     * order, then the action id; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOverviewScreen that = (ToOverviewScreen) object;
      if (arguments.containsKey("contractId") != that.arguments.containsKey("contractId")) {
        return false;
      }
      if (getContractId() != null ? !getContractId().equals(that.getContractId()) : that.getContractId() != null) {
        return false;
      }
      if (arguments.containsKey("objectHash") != that.arguments.containsKey("objectHash")) {
        return false;
      }
      if (getObjectHash() != null ? !getObjectHash().equals(that.getObjectHash()) : that.getObjectHash() != null) {
        return false;
      }
      if (arguments.containsKey("isFirstMonth") != that.arguments.containsKey("isFirstMonth")) {
        return false;
      }
      if (getIsFirstMonth() != that.getIsFirstMonth()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-multiplier fold as equals' field order, so equal requests always hash alike; a false
     * isFirstMonth contributes 0 at its step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContractId() != null ? getContractId().hashCode() : 0);
      result = 31 * result + (getObjectHash() != null ? getObjectHash().hashCode() : 0);
      result = 31 * result + (getIsFirstMonth() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * For "a", "b", true this gives ToOverviewScreen(actionId=<id>){contractId=a, objectHash=b,
     * isFirstMonth=true}.
     */
    @Override
    public String toString() {
      return "ToOverviewScreen(actionId=" + getActionId() + "){"
          + "contractId=" + getContractId()
          + ", objectHash=" + getObjectHash()
          + ", isFirstMonth=" + getIsFirstMonth()
          + "}";
    }
  }
}
