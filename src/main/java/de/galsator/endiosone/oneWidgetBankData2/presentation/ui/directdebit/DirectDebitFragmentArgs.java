/*
 * Holds the five values a navigation destination receives (iban, ibanType, group, useIbanForBoth
 * and isOldIbanEmpty) in one untyped HashMap keyed by those names, and converts them to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle are the read paths: each
 * requires every key, rejects null for the three object values with IllegalArgumentException, and
 * fills a fresh instance. toBundle and toSavedStateHandle write the map back under the same key
 * names. The nested Builder starts from an existing instance or from all five values, lets setters
 * replace single entries, and hands its map to the private constructor, which copies it. Getters
 * on both types cast map entries back to their declared types.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.directdebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import java.io.Serializable;
import java.util.HashMap;

public class DirectDebitFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: a String, a TypesItemListModel, a GroupModel or a boxed
   * Boolean. Every getter casts on read, so a value of the wrong type under a key would only show
   * up there, as a ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only the two from* factories use it, and they fill the map key by
   * key.
   */
  private DirectDebitFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DirectDebitFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the five keys in a fixed order and throws IllegalArgumentException at the first one that
   * is missing or, for the object values, null, so no partly filled result ever escapes. Example:
   * a bundle holding iban and ibanType but no group fails at the group check, before either
   * boolean is looked at.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static DirectDebitFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DirectDebitFragmentArgs __result = new DirectDebitFragmentArgs();
    // Sets this class's class loader on the bundle before any get, so that the model classes
    // stored as Parcelable or Serializable values can be resolved when the bundle unpacks them.
    bundle.setClassLoader(DirectDebitFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("iban")) {
      String iban;
      iban = bundle.getString("iban");
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("iban", iban);
    } else {
      throw new IllegalArgumentException("Required argument \"iban\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ibanType")) {
      TypesItemListModel ibanType;
      // The condition depends only on the declared class, never on the stored value, so it takes
      // the same branch on every call. The cast on the next line throws ClassCastException if the
      // key holds some other type.
      if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
        ibanType = (TypesItemListModel) bundle.get("ibanType");
      } else {
        throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ibanType", ibanType);
    } else {
      throw new IllegalArgumentException("Required argument \"ibanType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("group")) {
      GroupModel group;
      if (Parcelable.class.isAssignableFrom(GroupModel.class) || Serializable.class.isAssignableFrom(GroupModel.class)) {
        group = (GroupModel) bundle.get("group");
      } else {
        throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("useIbanForBoth")) {
      boolean useIbanForBoth;
      // getBoolean returns false instead of throwing when the key holds a non-boolean value, so
      // only a missing key is rejected for the two booleans.
      useIbanForBoth = bundle.getBoolean("useIbanForBoth");
      __result.arguments.put("useIbanForBoth", useIbanForBoth);
    } else {
      throw new IllegalArgumentException("Required argument \"useIbanForBoth\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isOldIbanEmpty")) {
      boolean isOldIbanEmpty;
      isOldIbanEmpty = bundle.getBoolean("isOldIbanEmpty");
      __result.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    } else {
      throw new IllegalArgumentException("Required argument \"isOldIbanEmpty\" is missing and does not have an android:defaultValue");
    }
    // Reached only after all five keys passed their checks, so every entry is present.
    return __result;
  }

  /**
   * Same keys, order and null checks as fromBundle. Here values come from the handle's generic get
   * and are cast by the assignment, so there is no Parcelable or Serializable test and no
   * class-loader step.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static DirectDebitFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DirectDebitFragmentArgs __result = new DirectDebitFragmentArgs();
    if (savedStateHandle.contains("iban")) {
      String iban;
      iban = savedStateHandle.get("iban");
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("iban", iban);
    } else {
      throw new IllegalArgumentException("Required argument \"iban\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ibanType")) {
      TypesItemListModel ibanType;
      ibanType = savedStateHandle.get("ibanType");
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ibanType", ibanType);
    } else {
      throw new IllegalArgumentException("Required argument \"ibanType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("group")) {
      GroupModel group;
      group = savedStateHandle.get("group");
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group", group);
    } else {
      throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("useIbanForBoth")) {
      boolean useIbanForBoth;
      useIbanForBoth = savedStateHandle.get("useIbanForBoth");
      __result.arguments.put("useIbanForBoth", useIbanForBoth);
    } else {
      throw new IllegalArgumentException("Required argument \"useIbanForBoth\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isOldIbanEmpty")) {
      boolean isOldIbanEmpty;
      isOldIbanEmpty = savedStateHandle.get("isOldIbanEmpty");
      __result.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    } else {
      throw new IllegalArgumentException("Required argument \"isOldIbanEmpty\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored entry as is. Every construction path shown (both factories and both Builder
   * constructors) stores this key with a non-null value.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getIban() {
    return (String) arguments.get("iban");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TypesItemListModel getIbanType() {
    return (TypesItemListModel) arguments.get("ibanType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GroupModel getGroup() {
    return (GroupModel) arguments.get("group");
  }

  /**
   * Unboxes the stored Boolean. This key is present for every instance made through the factories
   * or the Builder.
   */
  @SuppressWarnings("unchecked")
  public boolean getUseIbanForBoth() {
    return (boolean) arguments.get("useIbanForBoth");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOldIbanEmpty() {
    return (boolean) arguments.get("isOldIbanEmpty");
  }

  /**
   * Builds a new Bundle on each call and writes each present key under the same name that
   * fromBundle reads. For ibanType and group, putParcelable is used when the declared class is
   * Parcelable or the value is null, otherwise putSerializable. The exception branch is reached
   * only when the declared class is neither.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("iban")) {
      String iban = (String) arguments.get("iban");
      __result.putString("iban", iban);
    }
    if (arguments.containsKey("ibanType")) {
      TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
      if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
        __result.putParcelable("ibanType", Parcelable.class.cast(ibanType));
      } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
        __result.putSerializable("ibanType", Serializable.class.cast(ibanType));
      } else {
        throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("group")) {
      GroupModel group = (GroupModel) arguments.get("group");
      if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
        __result.putParcelable("group", Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
        __result.putSerializable("group", Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("useIbanForBoth")) {
      boolean useIbanForBoth = (boolean) arguments.get("useIbanForBoth");
      __result.putBoolean("useIbanForBoth", useIbanForBoth);
    }
    if (arguments.containsKey("isOldIbanEmpty")) {
      boolean isOldIbanEmpty = (boolean) arguments.get("isOldIbanEmpty");
      __result.putBoolean("isOldIbanEmpty", isOldIbanEmpty);
    }
    return __result;
  }

  /**
   * Mirrors toBundle key by key into a new SavedStateHandle. Because set takes any value, the
   * Parcelable and Serializable branches only choose which cast is applied before storing.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("iban")) {
      String iban = (String) arguments.get("iban");
      __result.set("iban", iban);
    }
    if (arguments.containsKey("ibanType")) {
      TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
      if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
        __result.set("ibanType", Parcelable.class.cast(ibanType));
      } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
        __result.set("ibanType", Serializable.class.cast(ibanType));
      } else {
        throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("group")) {
      GroupModel group = (GroupModel) arguments.get("group");
      if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
        __result.set("group", Parcelable.class.cast(group));
      } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
        __result.set("group", Serializable.class.cast(group));
      } else {
        throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("useIbanForBoth")) {
      boolean useIbanForBoth = (boolean) arguments.get("useIbanForBoth");
      __result.set("useIbanForBoth", useIbanForBoth);
    }
    if (arguments.containsKey("isOldIbanEmpty")) {
      boolean isOldIbanEmpty = (boolean) arguments.get("isOldIbanEmpty");
      __result.set("isOldIbanEmpty", isOldIbanEmpty);
    }
    return __result;
  }

  /**
   * Checks the five keys in declaration order and returns false at the first difference: first
   * whether the key is present on both sides, then the value. Object values use their own equals,
   * booleans use ==. For instances from the shown factories and Builder, the presence checks
   * always agree, so the result rests on the values.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DirectDebitFragmentArgs that = (DirectDebitFragmentArgs) object;
    if (arguments.containsKey("iban") != that.arguments.containsKey("iban")) {
      return false;
    }
    if (getIban() != null ? !getIban().equals(that.getIban()) : that.getIban() != null) {
      return false;
    }
    if (arguments.containsKey("ibanType") != that.arguments.containsKey("ibanType")) {
      return false;
    }
    if (getIbanType() != null ? !getIbanType().equals(that.getIbanType()) : that.getIbanType() != null) {
      return false;
    }
    if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
      return false;
    }
    if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
      return false;
    }
    if (arguments.containsKey("useIbanForBoth") != that.arguments.containsKey("useIbanForBoth")) {
      return false;
    }
    if (getUseIbanForBoth() != that.getUseIbanForBoth()) {
      return false;
    }
    if (arguments.containsKey("isOldIbanEmpty") != that.arguments.containsKey("isOldIbanEmpty")) {
      return false;
    }
    if (getIsOldIbanEmpty() != that.getIsOldIbanEmpty()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same five values as equals, with multiplier 31, null counting as 0 and booleans as 1
   * or 0, so equal instances hash equally. If the three object terms leave the running value at r,
   * the result is 961*r + 31*(useIbanForBoth ? 1 : 0) + (isOldIbanEmpty ? 1 : 0); for example,
   * true,false gives 961*r + 31. Int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
    result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
    result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
    result = 31 * result + (getUseIbanForBoth() ? 1 : 0);
    result = 31 * result + (getIsOldIbanEmpty() ? 1 : 0);
    return result;
  }

  /**
   * ibanType and group are printed through their own toString.
   */
  @Override
  public String toString() {
    return "DirectDebitFragmentArgs{"
        + "iban=" + getIban()
        + ", ibanType=" + getIbanType()
        + ", group=" + getGroup()
        + ", useIbanForBoth=" + getUseIbanForBoth()
        + ", isOldIbanEmpty=" + getIsOldIbanEmpty()
        + "}";
  }

  /**
   * Mutable staging map for assembling an instance. Each build call copies the current map, so one
   * Builder can produce several instances that differ by the setters called in between.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this Builder never change the original
     * instance.
     */
    @SuppressWarnings("unchecked")
    public Builder(DirectDebitFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the values in parameter order. A null object argument throws before the
     * later keys are stored, and the half-filled Builder cannot be reached because construction
     * did not complete.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String iban, @NonNull TypesItemListModel ibanType, @NonNull GroupModel group,
        boolean useIbanForBoth, boolean isOldIbanEmpty) {
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    }

    @NonNull
    public DirectDebitFragmentArgs build() {
      // The private constructor copies the map, so the Builder stays usable after build.
      DirectDebitFragmentArgs result = new DirectDebitFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null with IllegalArgumentException; otherwise overwrites the entry and returns this
     * Builder so calls can be chained.
     */
    @NonNull
    public Builder setIban(@NonNull String iban) {
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      return this;
    }

    @NonNull
    public Builder setIbanType(@NonNull TypesItemListModel ibanType) {
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      return this;
    }

    @NonNull
    public Builder setGroup(@NonNull GroupModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    /**
     * No null check is needed here: the primitive is boxed into the map, and the entry is
     * overwritten.
     */
    @NonNull
    public Builder setUseIbanForBoth(boolean useIbanForBoth) {
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      return this;
    }

    @NonNull
    public Builder setIsOldIbanEmpty(boolean isOldIbanEmpty) {
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
      return this;
    }

    /**
     * Reads the Builder's own map, so the result reflects setter calls made since construction,
     * not the instance it may have been copied from.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getIban() {
      return (String) arguments.get("iban");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TypesItemListModel getIbanType() {
      return (TypesItemListModel) arguments.get("ibanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupModel getGroup() {
      return (GroupModel) arguments.get("group");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseIbanForBoth() {
      return (boolean) arguments.get("useIbanForBoth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOldIbanEmpty() {
      return (boolean) arguments.get("isOldIbanEmpty");
    }
  }
}
