/*
 * Carries the three navigation arguments of the overview screen (a contract id, an object hash and
 * a first-month flag) and converts them between a Bundle, a SavedStateHandle and a typed object.
 * Both static readers and the nested Builder fill one name-keyed map that the getters, converters,
 * equals and hashCode all read. Every instance they return holds all three keys, because each
 * reader throws IllegalArgumentException on the first missing key or null string, checking
 * contractId, then objectHash, then isFirstMonth.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OverviewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, with String values for the two ids and a boxed Boolean for the flag;
   * the getters cast each value back to its type.
   */
  private final HashMap arguments = new HashMap();

  private OverviewFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setters do not change an instance that was already built.
   */
  private OverviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static OverviewFragmentArgs fromBundle(Bundle bundle) {
    OverviewFragmentArgs __result = new OverviewFragmentArgs();
    // Set before any value is read, so unparceling uses this class's loader.
    bundle.setClassLoader(OverviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("contractId")) {
      String contractId;
      contractId = bundle.getString("contractId");
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contractId", contractId);
    } else {
      throw new IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("objectHash")) {
      String objectHash;
      objectHash = bundle.getString("objectHash");
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectHash", objectHash);
    } else {
      throw new IllegalArgumentException("Required argument \"objectHash\" is missing and does not have an android:defaultValue");
    }
    // Checking for the key first matters because getBoolean would otherwise quietly return false
    // for an absent flag.
    if (bundle.containsKey("isFirstMonth")) {
      boolean isFirstMonth;
      isFirstMonth = bundle.getBoolean("isFirstMonth");
      __result.arguments.put("isFirstMonth", isFirstMonth);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstMonth\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static OverviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OverviewFragmentArgs __result = new OverviewFragmentArgs();
    if (savedStateHandle.contains("contractId")) {
      String contractId;
      contractId = savedStateHandle.get("contractId");
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contractId", contractId);
    } else {
      throw new IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("objectHash")) {
      String objectHash;
      objectHash = savedStateHandle.get("objectHash");
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectHash", objectHash);
    } else {
      throw new IllegalArgumentException("Required argument \"objectHash\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFirstMonth")) {
      boolean isFirstMonth;
      // The stored value is unboxed to boolean, so a null stored under this key throws
      // NullPointerException instead of the IllegalArgumentException used for the two strings.
      isFirstMonth = savedStateHandle.get("isFirstMonth");
      __result.arguments.put("isFirstMonth", isFirstMonth);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstMonth\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getContractId() {
    return (String) arguments.get("contractId");
  }

  @SuppressWarnings("unchecked")
  public String getObjectHash() {
    return (String) arguments.get("objectHash");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstMonth() {
    // The unboxing cast relies on the key always being present, which every construction path here
    // guarantees.
    return (boolean) arguments.get("isFirstMonth");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; for instances built by this class all three are, so the
    // result carries all three entries and fromBundle can read it back.
    if (arguments.containsKey("contractId")) {
      String contractId = (String) arguments.get("contractId");
      __result.putString("contractId", contractId);
    }
    if (arguments.containsKey("objectHash")) {
      String objectHash = (String) arguments.get("objectHash");
      __result.putString("objectHash", objectHash);
    }
    if (arguments.containsKey("isFirstMonth")) {
      boolean isFirstMonth = (boolean) arguments.get("isFirstMonth");
      __result.putBoolean("isFirstMonth", isFirstMonth);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("contractId")) {
      String contractId = (String) arguments.get("contractId");
      __result.set("contractId", contractId);
    }
    if (arguments.containsKey("objectHash")) {
      String objectHash = (String) arguments.get("objectHash");
      __result.set("objectHash", objectHash);
    }
    if (arguments.containsKey("isFirstMonth")) {
      boolean isFirstMonth = (boolean) arguments.get("isFirstMonth");
      __result.set("isFirstMonth", isFirstMonth);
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
    OverviewFragmentArgs that = (OverviewFragmentArgs) object;
    // Checks key presence before each value, so two instances match only if they hold the same
    // keys and the same values.
    if (arguments.containsKey("contractId") != that.arguments.containsKey("contractId")) {
      return false;
    }
    // Null-safe string comparison: two nulls count as equal, and one null against a non-null value
    // does not.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the values in the same order equals compares them, so equal arguments always give
    // equal hashes; for example "a" (hash 97), "b" (hash 98) and true give 31+97=128, then
    // 31*128+98=4066, then 31*4066+1=126047.
    result = 31 * result + (getContractId() != null ? getContractId().hashCode() : 0);
    result = 31 * result + (getObjectHash() != null ? getObjectHash().hashCode() : 0);
    result = 31 * result + (getIsFirstMonth() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OverviewFragmentArgs{"
        + "contractId=" + getContractId()
        + ", objectHash=" + getObjectHash()
        + ", isFirstMonth=" + getIsFirstMonth()
        + "}";
  }

  /**
   * Builds instances either from scratch or from an existing instance, applying the same null
   * checks as the static readers.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the given instance's map, so one argument can be changed with a setter
     * without touching the original.
     */
    public Builder(OverviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Every argument is required here, so a Builder made this way always produces an instance with
     * all three keys set.
     */
    public Builder(String contractId, String objectHash, boolean isFirstMonth) {
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractId", contractId);
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      this.arguments.put("isFirstMonth", isFirstMonth);
    }

    public OverviewFragmentArgs build() {
      // The constructor copies the map, so the same Builder can be changed and built again without
      // affecting earlier results.
      OverviewFragmentArgs result = new OverviewFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored value; it throws on null, so a contract id that was already set cannot
     * be cleared.
     */
    public OverviewFragmentArgs.Builder setContractId(String contractId) {
      if (contractId == null) {
        throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractId", contractId);
      return this;
    }

    public OverviewFragmentArgs.Builder setObjectHash(String objectHash) {
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      return this;
    }

    public OverviewFragmentArgs.Builder setIsFirstMonth(boolean isFirstMonth) {
      this.arguments.put("isFirstMonth", isFirstMonth);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getContractId() {
      return (String) arguments.get("contractId");
    }

    @SuppressWarnings("unchecked")
    public String getObjectHash() {
      return (String) arguments.get("objectHash");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstMonth() {
      // Unboxes like the outer getter; every Builder constructor stores this key, so the lookup
      // never comes back null.
      return (boolean) arguments.get("isFirstMonth");
    }
  }
}
