/*
 * Holds the five arguments of the IBAN-updating screen (iban, ibanType, group, useIbanForBoth,
 * isOldIbanEmpty) in one map keyed by argument name, and converts them to and from a Bundle and a
 * SavedStateHandle. The two static readers reject any missing key or null object value with
 * IllegalArgumentException, so every instance they return holds all five entries. The Builder
 * gathers the same entries with the same null checks and passes a copy of its map to the private
 * constructor. toBundle and toSavedStateHandle write under the same key strings the readers look
 * up, so their output is accepted by fromBundle and fromSavedStateHandle.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdating;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import java.io.Serializable;
import java.util.HashMap;

 public class IbanUpdatingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, with booleans boxed as Boolean, which is why every getter
   * casts. Every public way of creating an instance fills all five keys, so the boolean getters
   * never unbox a missing entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves or throw before returning.
   */
  private IbanUpdatingFragmentArgs() {
  }

  private IbanUpdatingFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder setters do not
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IbanUpdatingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IbanUpdatingFragmentArgs __result = new IbanUpdatingFragmentArgs();
    // Lets the bundle unmarshal the app's own Parcelable classes with this class's loader; without
    // it, reading ibanType or group from a parcelled bundle can fail to find the model classes.
    bundle.setClassLoader(IbanUpdatingFragmentArgs.class.getClassLoader());
    // Every argument goes through the same checks in the order iban, ibanType, group,
    // useIbanForBoth, isOldIbanEmpty, so the first bad argument in that order decides which
    // exception is thrown.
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
      // The test depends only on the class, never on the stored value, so in a given build it
      // either always passes or always throws. When it passes, bundle.get returns the object
      // whether it was stored as Parcelable or as Serializable, and the cast throws
      // ClassCastException if the key holds some other type.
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
      // getBoolean returns false when the key maps to something that is not a boolean, so this
      // branch catches only a missing key, not a wrong type.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IbanUpdatingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IbanUpdatingFragmentArgs __result = new IbanUpdatingFragmentArgs();
    // Unlike fromBundle, there is no class-loader setup and no Parcelable/Serializable check,
    // because the handle already holds live objects. A value of the wrong type shows up as
    // ClassCastException at the typed assignment.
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
      Boolean useIbanForBoth;
      // Read as a boxed Boolean so that a stored null reaches the unboxing check below instead of
      // defaulting to false.
      useIbanForBoth = savedStateHandle.get("useIbanForBoth");
      // a null value fails here, since the argument is a primitive boolean
      useIbanForBoth.booleanValue();
      __result.arguments.put("useIbanForBoth", useIbanForBoth);
    } else {
      throw new IllegalArgumentException("Required argument \"useIbanForBoth\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isOldIbanEmpty")) {
      Boolean isOldIbanEmpty;
      isOldIbanEmpty = savedStateHandle.get("isOldIbanEmpty");
      // a null value fails here, since the argument is a primitive boolean
      isOldIbanEmpty.booleanValue();
      __result.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    } else {
      throw new IllegalArgumentException("Required argument \"isOldIbanEmpty\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getIban() {
    // Returns the stored value as is; for instances from the readers or the Builder it is never
    // null.
    return (String) arguments.get("iban");
  }

  @SuppressWarnings("unchecked")
  public TypesItemListModel getIbanType() {
    return (TypesItemListModel) arguments.get("ibanType");
  }

  @SuppressWarnings("unchecked")
  public GroupModel getGroup() {
    return (GroupModel) arguments.get("group");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseIbanForBoth() {
    // The unboxing cast would throw NullPointerException on an absent key, which the creation
    // paths rule out.
    return (boolean) arguments.get("useIbanForBoth");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOldIbanEmpty() {
    return (boolean) arguments.get("isOldIbanEmpty");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each present entry back under its own key. The presence checks never skip anything
    // for instances made through the public paths, because those always hold all five keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("iban")) {
      String iban = (String) arguments.get("iban");
      __result.putString("iban", iban);
    }
    if (arguments.containsKey("ibanType")) {
      TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
      // Parcelable is tested first, so a type that implements both interfaces is stored as
      // Parcelable. Either form is read back by bundle.get in fromBundle.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, but puts
    // the values into a new SavedStateHandle.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // The getClass comparison means an instance of a subclass is never equal to this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    IbanUpdatingFragmentArgs that = (IbanUpdatingFragmentArgs) object;
    // For each argument, presence in both maps must match before the values are compared. Objects
    // are compared with equals, where null matches only null, and booleans are compared by value.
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

  @Override
  public int hashCode() {
    // Folds the fields in order with multiplier 31, consistent with equals. Because useIbanForBoth
    // is folded one step before the last field, setting it to true adds 31 to the result, while
    // setting isOldIbanEmpty to true adds 1.
    int result = 1;
    result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
    result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
    result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
    result = 31 * result + (getUseIbanForBoth() ? 1 : 0);
    result = 31 * result + (getIsOldIbanEmpty() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so the full iban value appears in the returned text.
    return "IbanUpdatingFragmentArgs{"
        + "iban=" + getIban()
        + ", ibanType=" + getIbanType()
        + ", group=" + getGroup()
        + ", useIbanForBoth=" + getUseIbanForBoth()
        + ", isOldIbanEmpty=" + getIsOldIbanEmpty()
        + "}";
  }

  /**
   * Mutable staging map. Setters replace single entries and return the builder for chaining, and
   * build copies the current map, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IbanUpdatingFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, so changes made here leave that
      // instance untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String iban, @NonNull TypesItemListModel ibanType,
        @NonNull GroupModel group, boolean useIbanForBoth, boolean isOldIbanEmpty) {
      // Checks and stores in parameter order, so a null iban is reported before a null ibanType or
      // group. @NonNull alone does not stop a caller from passing null, hence the runtime checks.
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
    public IbanUpdatingFragmentArgs build() {
      // Each call makes a new instance from the entries present at that moment.
      IbanUpdatingFragmentArgs result = new IbanUpdatingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIban(@NonNull String iban) {
      // Rejects null so that the built instance keeps the rule that iban is never null.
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

    @NonNull
    public Builder setUseIbanForBoth(boolean useIbanForBoth) {
      // No check is needed for a primitive; the value is boxed on put.
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      return this;
    }

    @NonNull
    public Builder setIsOldIbanEmpty(boolean isOldIbanEmpty) {
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getIban() {
      return (String) arguments.get("iban");
    }

    @SuppressWarnings("unchecked")
    public TypesItemListModel getIbanType() {
      return (TypesItemListModel) arguments.get("ibanType");
    }

    @SuppressWarnings("unchecked")
    public GroupModel getGroup() {
      return (GroupModel) arguments.get("group");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseIbanForBoth() {
      // Both Builder constructors store every key, so this unboxing always finds a value.
      return (boolean) arguments.get("useIbanForBoth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOldIbanEmpty() {
      return (boolean) arguments.get("isOldIbanEmpty");
    }
  }
}
