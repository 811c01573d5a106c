/*
 * Holds the two arguments of the invoice list screen, a non-null title "navTitle" and a non-null
 * GroupInvoiceModel "group", and moves them between a Bundle, a SavedStateHandle and this typed
 * object. fromBundle and fromSavedStateHandle read both keys and throw IllegalArgumentException
 * when either is absent or null, so every instance they return has both values. toBundle and
 * toSavedStateHandle write them back under the same keys, which must match those NavToList puts in
 * its argument Bundle. The nested Builder creates or copies the same map, lets setters replace
 * entries, and build hands a copy to a new instance.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel;

import java.io.Serializable;
import java.util.HashMap;

public class Invoices2ListFragmentArgs implements NavArgs {
  /**
   * Argument name to value. Only fromBundle, fromSavedStateHandle and the map constructor fill it,
   * and no method changes it afterwards.
   */
  @SuppressWarnings("CheckReturnValue")
  private final HashMap arguments = new HashMap();

  private Invoices2ListFragmentArgs() {
  }

  @SuppressWarnings("CheckReturnValue")
  private Invoices2ListFragmentArgs(HashMap argumentsMap) {
    // The builder's entries are copied so later setter calls on that builder don't alter this
    // already built instance; the values themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @CheckResult
  public static Invoices2ListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Invoices2ListFragmentArgs __result = new Invoices2ListFragmentArgs();
    // The Bundle is given this class's loader so the parceled GroupInvoiceModel can be rebuilt
    // from the app's classes when the Bundle is read.
    bundle.setClassLoader(Invoices2ListFragmentArgs.class.getClassLoader());
    // navTitle is checked first, so a Bundle lacking both keys reports navTitle as the missing
    // one.
    if (bundle.containsKey("navTitle")) {
      String navTitle;
      navTitle = bundle.getString("navTitle");
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("group")) {
      GroupInvoiceModel group;
      // GroupInvoiceModel is a Parcelable, so this test passes and bundle.get returns the stored
      // object, which the cast then checks against GroupInvoiceModel.
      if (Parcelable.class.isAssignableFrom(GroupInvoiceModel.class) || Serializable.class.isAssignableFrom(GroupInvoiceModel.class)) {
        group = (GroupInvoiceModel) bundle.get("group");
      } else {
        throw new UnsupportedOperationException(GroupInvoiceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected just like a missing key, keeping the non-null
      // promise of getGroup.
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public static Invoices2ListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, no class loader is set here, and each value is taken as the handle holds
    // it.
    Invoices2ListFragmentArgs __result = new Invoices2ListFragmentArgs();
    if (savedStateHandle.contains("navTitle")) {
      String navTitle;
      navTitle = savedStateHandle.get("navTitle");
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("group")) {
      GroupInvoiceModel group;
      // The generic get is inferred as GroupInvoiceModel, so a stored value of another type fails
      // with ClassCastException at this assignment.
      group = savedStateHandle.get("group");
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavTitle() {
    return (String) arguments.get("navTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GroupInvoiceModel getGroup() {
    return (GroupInvoiceModel) arguments.get("group");
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public Bundle toBundle() {
    // Instances from this class always hold both keys, so both branches run and the Bundle carries
    // exactly the two keys fromBundle requires.
    Bundle __result = new Bundle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.putString("navTitle", navTitle);
    }
    if (arguments.containsKey("group")) {
      GroupInvoiceModel group = (GroupInvoiceModel) arguments.get("group");
      // This is the same Parcelable branch as in NavToList.getArguments; the group goes into the
      // Bundle as a Parcelable.
      if (Parcelable.class.isAssignableFrom(GroupInvoiceModel.class) || group == null) {
        __result.putParcelable("group", (Parcelable) Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(GroupInvoiceModel.class)) {
        __result.putSerializable("group", (Serializable) Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(GroupInvoiceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call, holding the same keys fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.set("navTitle", navTitle);
    }
    if (arguments.containsKey("group")) {
      GroupInvoiceModel group = (GroupInvoiceModel) arguments.get("group");
      if (Parcelable.class.isAssignableFrom(GroupInvoiceModel.class) || group == null) {
        __result.set("group", (Parcelable) Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(GroupInvoiceModel.class)) {
        __result.set("group", (Serializable) Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(GroupInvoiceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    Invoices2ListFragmentArgs that = (Invoices2ListFragmentArgs) object;
    // Presence of each key is compared first, then the values with their own equals; unlike
    // NavToList there is no action id to compare.
    if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
      return false;
    }
    if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
      return false;
    }
    if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
      return false;
    }
    if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With title hash h1 and group hash h2 the result is 31*(31*1+h1)+h2 = 961+31*h1+h2, wrapping
    // on int overflow.
    result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
    result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Invoices2ListFragmentArgs{"
        + "navTitle=" + getNavTitle()
        + ", group=" + getGroup()
        + "}";
  }

  /**
   * Mutable companion for making or editing arguments: start from an existing instance or from
   * both values, change them with the setters, then call build.
   */
  public static final class Builder {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("CheckResult")
    public Builder(@NonNull Invoices2ListFragmentArgs original) {
      // putAll copies the map, so setters on this builder leave the original instance untouched;
      // the String and GroupInvoiceModel objects are shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("CheckResult")
    public Builder(@NonNull String navTitle, @NonNull GroupInvoiceModel group) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
    }

    @NonNull
    @CheckResult
    public Invoices2ListFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and built again
      // without affecting instances it already produced.
      Invoices2ListFragmentArgs result = new Invoices2ListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @CheckResult
    public Invoices2ListFragmentArgs.Builder setNavTitle(@NonNull String navTitle) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      // Returns this same builder so calls chain, as in new
      // Builder(args).setNavTitle(title).build().
      return this;
    }

    @NonNull
    @CheckResult
    public Invoices2ListFragmentArgs.Builder setGroup(@NonNull GroupInvoiceModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInvoiceModel getGroup() {
      return (GroupInvoiceModel) arguments.get("group");
    }
  }
}
