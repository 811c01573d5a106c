/*
 * Carries the single required int argument contractIndex for the list screen as a Navigation
 * NavArgs object, stored boxed in a map under the key "contractIndex". Instances come from reading
 * a Bundle or SavedStateHandle, which throw when the key is absent, or from Builder, whose map is
 * copied into a new instance. toBundle and toSavedStateHandle write the same key back out, so a
 * round trip through either form yields an equal object. equals, hashCode and toString all read
 * the value through getContractIndex.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.list.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed Integers, so every getter casts the stored Object
   * back to int.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for the static factories, which fill arguments themselves before returning.
   */
  private ListFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the builder's entries, so later builder changes do not
   * reach the built instance.
   */
  private ListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ListFragmentArgs fromBundle(Bundle bundle) {
    ListFragmentArgs __result = new ListFragmentArgs();
    // Set before any read so the Bundle can unparcel its contents with this class's loader.
    bundle.setClassLoader(ListFragmentArgs.class.getClassLoader());
    // contractIndex has no default, so a missing key fails at once with IllegalArgumentException
    // instead of yielding an instance without it.
    if (bundle.containsKey("contractIndex")) {
      int contractIndex;
      contractIndex = bundle.getInt("contractIndex");
      __result.arguments.put("contractIndex", contractIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"contractIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ListFragmentArgs __result = new ListFragmentArgs();
    if (savedStateHandle.contains("contractIndex")) {
      int contractIndex;
      // SavedStateHandle.get returns an Object, unboxed here by cast, so the stored value must be
      // an Integer.
      contractIndex = (int)savedStateHandle.get("contractIndex");
      __result.arguments.put("contractIndex", contractIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"contractIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getContractIndex() {
    return (int) arguments.get("contractIndex");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("contractIndex")) {
      int contractIndex = (int) arguments.get("contractIndex");
      // Same key and int type that fromBundle reads, so fromBundle(toBundle()) gives an equal
      // instance.
      __result.putInt("contractIndex", contractIndex);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("contractIndex")) {
      int contractIndex = (int) arguments.get("contractIndex");
      __result.set("contractIndex", contractIndex);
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
    ListFragmentArgs that = (ListFragmentArgs) object;
    // Presence is compared before the values are unboxed, so two instances differ when only one
    // holds the key.
    if (arguments.containsKey("contractIndex") != that.arguments.containsKey("contractIndex")) {
      return false;
    }
    if (getContractIndex() != that.getContractIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: contractIndex 3 gives 31 * 1 + 3 = 34; equal instances share the index and
    // therefore the hash.
    result = 31 * result + getContractIndex();
    return result;
  }

  @Override
  public String toString() {
    return "ListFragmentArgs{"
        + "contractIndex=" + getContractIndex()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The required index is taken up front, so every instance built from this constructor holds
     * it.
     */
    public Builder(int contractIndex) {
      this.arguments.put("contractIndex", contractIndex);
    }

    /**
     * Starts from a copy of an existing instance's map, so setContractIndex can change the index
     * without touching the original.
     */
    public Builder(ListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ListFragmentArgs build() {
      ListFragmentArgs result = new ListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContractIndex(int contractIndex) {
      this.arguments.put("contractIndex", contractIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getContractIndex() {
      return (int) arguments.get("contractIndex");
    }
  }
}
