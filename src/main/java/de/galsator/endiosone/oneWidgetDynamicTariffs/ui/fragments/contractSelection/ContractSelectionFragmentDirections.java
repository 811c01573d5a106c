/*
 * Builds the navigation request from the contract selection screen to the overview screen,
 * carrying contractId, objectHash and isFirstMonth. The static toOverviewScreen is the only way to
 * obtain a ToOverviewScreen, because its constructor is private, and the setters then change
 * values in place and return the same object. The Navigation component reads getActionId for the
 * action and getArguments for the Bundle handed to the target, whose keys match the names stored
 * here.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.contractSelection;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDynamicTariffs.R;

import java.util.HashMap;

public class ContractSelectionFragmentDirections {
  /**
   * Holds only static factories; the private constructor blocks instantiation.
   */
  private ContractSelectionFragmentDirections() {
  }

  /**
   * Null checks run in the constructor, so a null contractId or objectHash throws here before any
   * object is returned.
   */
  @NonNull
  public static ToOverviewScreen toOverviewScreen(@NonNull String contractId,
      @NonNull String objectHash, boolean isFirstMonth) {
    return new ToOverviewScreen(contractId, objectHash, isFirstMonth);
  }

  public static class ToOverviewScreen implements NavDirections {
    /**
     * Values keyed by argument name; isFirstMonth is stored as a boxed Boolean, and all three keys
     * are present from construction onward.
     */
    private final HashMap arguments = new HashMap();

    private ToOverviewScreen(@NonNull String contractId, @NonNull String objectHash,
        boolean isFirstMonth) {
      // A failure on either string check throws out of the constructor, so no partly filled object
      // is ever returned.
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractId", contractId);
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      // The primitive boolean is autoboxed into the map and cannot be null, so it needs no check.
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

    @NonNull
    public ToOverviewScreen setIsFirstMonth(boolean isFirstMonth) {
      this.arguments.put("isFirstMonth", isFirstMonth);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call and copies each key only if present; because the
     * constructor sets all three keys, the bundle always holds contractId, objectHash and
     * isFirstMonth.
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
        // The cast unboxes the stored Boolean, which is always non-null because only primitives
        // are stored under this key.
        boolean isFirstMonth = (boolean) arguments.get("isFirstMonth");
        __result.putBoolean("isFirstMonth", isFirstMonth);
      }
      return __result;
    }

    /**
     * Fixed action id for this request; equals, hashCode and toString all include it.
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
     * Unboxes the stored Boolean; this relies on the key being present, which the constructor
     * guarantees.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFirstMonth() {
      return (boolean) arguments.get("isFirstMonth");
    }

    /**
     * Matches on exact class, then the presence and value of each argument in turn, then the
     * action id, which every instance of this class returns identically.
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
     * Folds contractId, objectHash, isFirstMonth as 1 or 0, and the action id, each step
     * multiplying by 31; for "a", "b", true: 31+97 = 128, 128*31+98 = 4066, 4066*31+1 = 126047,
     * then 126047*31 plus the action id.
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
