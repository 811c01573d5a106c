/*
 * Holds the overview screen's single argument, a non-null GroupInvoiceModel array under "groups",
 * and converts it between a Bundle, a SavedStateHandle and this typed object. The readers throw
 * IllegalArgumentException when the key is missing or null. The writers put the array back under
 * the same key NavToContracts uses, so that direction's Bundle feeds fromBundle directly. The
 * nested Builder works on a copy of the map, and build passes a further copy to a new instance.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel;

import java.util.Arrays;
import java.util.HashMap;

public class Invoices2OverviewFragmentArgs implements NavArgs {
  @SuppressWarnings("CheckReturnValue")
  private final HashMap arguments = new HashMap();

  private Invoices2OverviewFragmentArgs() {
  }

  @SuppressWarnings("CheckReturnValue")
  private Invoices2OverviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @CheckResult
  public static Invoices2OverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Invoices2OverviewFragmentArgs __result = new Invoices2OverviewFragmentArgs();
    bundle.setClassLoader(Invoices2OverviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("groups")) {
      GroupInvoiceModel[] groups;
      // A Bundle returns the array as Parcelable[], which can't be cast to GroupInvoiceModel[];
      // arraycopy moves the elements into a new array of the right type, checking each and
      // throwing ArrayStoreException for an element of another class. Three stored groups give a
      // new array of length three, and an empty array stays a zero-length array, not a missing
      // value.
      Parcelable[] __array = bundle.getParcelableArray("groups");
      if (__array != null) {
        groups = new GroupInvoiceModel[__array.length];
        System.arraycopy(__array, 0, groups, 0, __array.length);
      } else  {
        // A key mapped to null, or to a value that isn't a Parcelable array, yields null here and
        // is rejected just below.
        groups = null;
      }
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groups", groups);
    } else {
      throw new IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public static Invoices2OverviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Invoices2OverviewFragmentArgs __result = new Invoices2OverviewFragmentArgs();
    if (savedStateHandle.contains("groups")) {
      GroupInvoiceModel[] groups;
      // No copy is made here, so the handle must hold a GroupInvoiceModel[] itself, as
      // toSavedStateHandle stores; the assignment's cast fails otherwise.
      groups = savedStateHandle.get("groups");
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groups", groups);
    } else {
      throw new IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GroupInvoiceModel[] getGroups() {
    // Returns the stored array itself, so changes to its elements are seen by this instance and by
    // any builder or instance sharing the same array.
    return (GroupInvoiceModel[]) arguments.get("groups");
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groups")) {
      GroupInvoiceModel[] groups = (GroupInvoiceModel[]) arguments.get("groups");
      // Same key and Parcelable array form that fromBundle reads back.
      __result.putParcelableArray("groups", groups);
    }
    return __result;
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("groups")) {
      GroupInvoiceModel[] groups = (GroupInvoiceModel[]) arguments.get("groups");
      __result.set("groups", groups);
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
    Invoices2OverviewFragmentArgs that = (Invoices2OverviewFragmentArgs) object;
    if (arguments.containsKey("groups") != that.arguments.containsKey("groups")) {
      return false;
    }
    if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode combines the element hashes in order; an empty array gives 1, so the result
    // is 31*1+1 = 32.
    result = 31 * result + Arrays.hashCode(getGroups());
    return result;
  }

  @Override
  public String toString() {
    return "Invoices2OverviewFragmentArgs{"
        + "groups=" + getGroups()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("CheckResult")
    public Builder(@NonNull Invoices2OverviewFragmentArgs original) {
      // Copies the entries but not the array; setGroups swaps in another array rather than
      // changing this one.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("CheckResult")
    public Builder(@NonNull GroupInvoiceModel[] groups) {
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groups", groups);
    }

    @NonNull
    @CheckResult
    public Invoices2OverviewFragmentArgs build() {
      Invoices2OverviewFragmentArgs result = new Invoices2OverviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @CheckResult
    public Invoices2OverviewFragmentArgs.Builder setGroups(@NonNull GroupInvoiceModel[] groups) {
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groups", groups);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInvoiceModel[] getGroups() {
      return (GroupInvoiceModel[]) arguments.get("groups");
    }
  }
}
