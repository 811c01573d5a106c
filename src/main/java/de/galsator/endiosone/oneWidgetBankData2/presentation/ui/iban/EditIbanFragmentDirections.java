/*
 * Packs the arguments for three navigation actions that leave the IBAN editing screen into
 * NavDirections objects, each with its own action id. A static factory builds each action. The
 * action keeps its arguments in a private map, and that map feeds the typed getters, the chainable
 * setters, equals, hashCode and toString. When the navigation library asks for the Bundle,
 * getArguments copies the map into it. Reference arguments are checked for null on the way in, so
 * a null shows up at the call site and not later when the Bundle is built.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only a holder for the static factories; the private constructor below means it can never be
 * instantiated.
 */
public class EditIbanFragmentDirections {
  private EditIbanFragmentDirections() {
  }

  /**
   * The two flags are passed straight into the action. Use the setters on the returned object to
   * change them before navigating.
   */
  @NonNull
  public static ActionEditIbanToUpdatedIban actionEditIbanToUpdatedIban(boolean bothUpdated,
      boolean paybackUpdated) {
    return new ActionEditIbanToUpdatedIban(bothUpdated, paybackUpdated);
  }

  /**
   * Throws IllegalArgumentException if iban, ibanType or group is null. The two booleans cannot be
   * null because they are primitives.
   */
  @NonNull
  public static EditIbanToFinalIban editIbanToFinalIban(@NonNull String iban,
      @NonNull TypesItemListModel ibanType, @NonNull GroupModel group, boolean useIbanForBoth,
      boolean isOldIbanEmpty) {
    return new EditIbanToFinalIban(iban, ibanType, group, useIbanForBoth, isOldIbanEmpty);
  }

  /**
   * Takes exactly the same arguments as editIbanToFinalIban and differs only in the action id, so
   * the caller picks the destination by choosing which factory to call.
   */
  @NonNull
  public static ActionDirectDebit actionDirectDebit(@NonNull String iban,
      @NonNull TypesItemListModel ibanType, @NonNull GroupModel group, boolean useIbanForBoth,
      boolean isOldIbanEmpty) {
    return new ActionDirectDebit(iban, ibanType, group, useIbanForBoth, isOldIbanEmpty);
  }

  public static class ActionEditIbanToUpdatedIban implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor fills both keys, so neither key
     * is ever missing afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditIbanToUpdatedIban(boolean bothUpdated, boolean paybackUpdated) {
      this.arguments.put("bothUpdated", bothUpdated);
      this.arguments.put("paybackUpdated", paybackUpdated);
    }

    /**
     * Overwrites the stored value and returns this, so calls can be chained.
     */
    @NonNull
    public ActionEditIbanToUpdatedIban setBothUpdated(boolean bothUpdated) {
      this.arguments.put("bothUpdated", bothUpdated);
      return this;
    }

    @NonNull
    public ActionEditIbanToUpdatedIban setPaybackUpdated(boolean paybackUpdated) {
      this.arguments.put("paybackUpdated", paybackUpdated);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies only the keys present in the map. Both keys are always present here, so the Bundle
      // always carries both booleans under the same names used in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bothUpdated")) {
        boolean bothUpdated = (boolean) arguments.get("bothUpdated");
        __result.putBoolean("bothUpdated", bothUpdated);
      }
      if (arguments.containsKey("paybackUpdated")) {
        boolean paybackUpdated = (boolean) arguments.get("paybackUpdated");
        __result.putBoolean("paybackUpdated", paybackUpdated);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation controller uses this id to look up the destination in the navigation graph.
      return R.id.actionEditIbanToUpdatedIban;
    }

    @SuppressWarnings("unchecked")
    public boolean getBothUpdated() {
      // The cast unboxes the stored Boolean. It would throw NullPointerException if the key were
      // absent, which the constructor rules out.
      return (boolean) arguments.get("bothUpdated");
    }

    @SuppressWarnings("unchecked")
    public boolean getPaybackUpdated() {
      return (boolean) arguments.get("paybackUpdated");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditIbanToUpdatedIban that = (ActionEditIbanToUpdatedIban) object;
      // Key presence always matches between two instances, because every constructor stores every
      // key. The comparison that decides the result is the values plus the action id.
      if (arguments.containsKey("bothUpdated") != that.arguments.containsKey("bothUpdated")) {
        return false;
      }
      if (getBothUpdated() != that.getBothUpdated()) {
        return false;
      }
      if (arguments.containsKey("paybackUpdated") != that.arguments.containsKey("paybackUpdated")) {
        return false;
      }
      if (getPaybackUpdated() != that.getPaybackUpdated()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and multiplies by 31 before adding each field. For bothUpdated=true and
      // paybackUpdated=false: 31*1+1=32, then 32*31+0=992, then 992*31 plus the action id.
      int result = 1;
      result = 31 * result + (getBothUpdated()? 1 : 0);
      result = 31 * result + (getPaybackUpdated()? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id first, then each argument, for example
      // ActionEditIbanToUpdatedIban(actionId=…){bothUpdated=true, paybackUpdated=false}.
      return "ActionEditIbanToUpdatedIban(actionId=" + getActionId() + "){"
          + "bothUpdated=" + getBothUpdated()
          + ", paybackUpdated=" + getPaybackUpdated()
          + "}";
    }
  }

  public static class EditIbanToFinalIban implements NavDirections {
    /**
     * Holds iban, ibanType, group, useIbanForBoth and isOldIbanEmpty. All five keys are set in the
     * constructor and are never removed.
     */
    private final HashMap arguments = new HashMap();

    private EditIbanToFinalIban(@NonNull String iban, @NonNull TypesItemListModel ibanType,
        @NonNull GroupModel group, boolean useIbanForBoth, boolean isOldIbanEmpty) {
      // Each check runs before its put, in the order iban, ibanType, group. Only the first null
      // argument is reported, and the half-built object is thrown away with the exception.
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
      // The booleans are autoboxed into the map, and the getters unbox them again.
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    }

    @NonNull
    public EditIbanToFinalIban setIban(@NonNull String iban) {
      // Same null rule as the constructor, so the non-null invariant also holds after setters run.
      // The stored value is replaced and this is returned.
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      return this;
    }

    @NonNull
    public EditIbanToFinalIban setIbanType(@NonNull TypesItemListModel ibanType) {
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      return this;
    }

    @NonNull
    public EditIbanToFinalIban setGroup(@NonNull GroupModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @NonNull
    public EditIbanToFinalIban setUseIbanForBoth(boolean useIbanForBoth) {
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      return this;
    }

    @NonNull
    public EditIbanToFinalIban setIsOldIbanEmpty(boolean isOldIbanEmpty) {
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changing the returned Bundle never changes this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("iban")) {
        String iban = (String) arguments.get("iban");
        __result.putString("iban", iban);
      }
      if (arguments.containsKey("ibanType")) {
        TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
        // Chooses the Bundle method by the model's declared type: putParcelable if
        // TypesItemListModel implements Parcelable, otherwise putSerializable if it is
        // Serializable. The null alternative can never be true here, because the constructor and
        // setters reject null.
        if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
          __result.putParcelable("ibanType", Parcelable.class.cast(ibanType));
        } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
          __result.putSerializable("ibanType", Serializable.class.cast(ibanType));
        } else {
          // Thrown only when getArguments is called, not at construction. A model type that is
          // neither Parcelable nor Serializable therefore fails at navigation time.
          throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("group")) {
        GroupModel group = (GroupModel) arguments.get("group");
        // Same type-based choice as for ibanType, applied to GroupModel under the key "group".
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

    @Override
    @IdRes
    public int getActionId() {
      // Kept apart from the other actions' ids, and equals includes it in the comparison.
      return R.id.editIbanToFinalIban;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIban() {
      // Returns the stored instance itself. Changes to a returned model are visible through this
      // action and in any Bundle built later.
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
      // Unboxes the stored Boolean. It cannot be null because the constructor always stores a
      // primitive value.
      return (boolean) arguments.get("useIbanForBoth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOldIbanEmpty() {
      return (boolean) arguments.get("isOldIbanEmpty");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EditIbanToFinalIban that = (EditIbanToFinalIban) object;
      // The key-presence checks always pass, since every instance holds all five keys. Equality
      // therefore comes down to equals on iban, ibanType and group, == on the two booleans, and
      // the action id.
      if (arguments.containsKey("iban") != that.arguments.containsKey("iban")) {
        return false;
      }
      // The null-aware form treats two nulls as equal. The non-null invariant means the equals
      // branch is the one that actually runs.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the same fields that equals compares, in the same order, so equal actions get
      // equal hashes. A null field would add 0.
      result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
      result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
      result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
      result = 31 * result + (getUseIbanForBoth()? 1 : 0);
      result = 31 * result + (getIsOldIbanEmpty()? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls toString on the two models. How readable the output is therefore depends on those
      // model classes.
      return "EditIbanToFinalIban(actionId=" + getActionId() + "){"
          + "iban=" + getIban()
          + ", ibanType=" + getIbanType()
          + ", group=" + getGroup()
          + ", useIbanForBoth=" + getUseIbanForBoth()
          + ", isOldIbanEmpty=" + getIsOldIbanEmpty()
          + "}";
    }
  }

  /**
   * Carries the same five arguments as EditIbanToFinalIban but navigates by
   * R.id.actionDirectDebit. Instances of the two classes are never equal to each other, even with
   * identical arguments, because of the class check in equals.
   */
  public static class ActionDirectDebit implements NavDirections {
    /**
     * Same layout as the other actions: string keys mapped to boxed or model values, all filled at
     * construction.
     */
    private final HashMap arguments = new HashMap();

    private ActionDirectDebit(@NonNull String iban, @NonNull TypesItemListModel ibanType,
        @NonNull GroupModel group, boolean useIbanForBoth, boolean isOldIbanEmpty) {
      // Rejects a null iban, ibanType or group in that order. The first null found is reported
      // through IllegalArgumentException.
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
      // The primitive flags are boxed and stored with no validation.
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    }

    @NonNull
    public ActionDirectDebit setIban(@NonNull String iban) {
      // Keeps the non-null invariant that getArguments, equals and hashCode rely on. It returns
      // this for chaining.
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      return this;
    }

    @NonNull
    public ActionDirectDebit setIbanType(@NonNull TypesItemListModel ibanType) {
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      return this;
    }

    @NonNull
    public ActionDirectDebit setGroup(@NonNull GroupModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @NonNull
    public ActionDirectDebit setUseIbanForBoth(boolean useIbanForBoth) {
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      return this;
    }

    @NonNull
    public ActionDirectDebit setIsOldIbanEmpty(boolean isOldIbanEmpty) {
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces a new Bundle on each call, with the keys "iban", "ibanType", "group",
      // "useIbanForBoth" and "isOldIbanEmpty". The receiving screen must read the same names.
      Bundle __result = new Bundle();
      if (arguments.containsKey("iban")) {
        String iban = (String) arguments.get("iban");
        __result.putString("iban", iban);
      }
      if (arguments.containsKey("ibanType")) {
        TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
        // The model is stored as a Parcelable when its class implements Parcelable, otherwise as a
        // Serializable. The null alternative is unreachable because of the constructor and setter
        // checks.
        if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
          __result.putParcelable("ibanType", Parcelable.class.cast(ibanType));
        } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
          __result.putSerializable("ibanType", Serializable.class.cast(ibanType));
        } else {
          // Raised lazily during getArguments if TypesItemListModel is neither Parcelable nor
          // Serializable. The same applies to GroupModel below.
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

    @Override
    @IdRes
    public int getActionId() {
      // This id alone separates this action from editIbanToFinalIban, which carries the same
      // arguments.
      return R.id.actionDirectDebit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIban() {
      // Returns the stored reference with no defensive copy. It is never null because of the
      // checks on entry.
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

    /**
     * The getClass comparison means a subclass instance is never equal to this class, and the
     * other two action classes never are either.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDirectDebit that = (ActionDirectDebit) object;
      if (arguments.containsKey("iban") != that.arguments.containsKey("iban")) {
        return false;
      }
      if (getIban() != null ? !getIban().equals(that.getIban()) : that.getIban() != null) {
        return false;
      }
      if (arguments.containsKey("ibanType") != that.arguments.containsKey("ibanType")) {
        return false;
      }
      // Model equality is delegated to the model's own equals. If the model does not override it,
      // two separately built but identical models would compare unequal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-multiplier scheme as the other actions. The boolean flags add 1 or 0, and the
      // action id is added last.
      result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
      result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
      result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
      result = 31 * result + (getUseIbanForBoth()? 1 : 0);
      result = 31 * result + (getIsOldIbanEmpty()? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument after the action id, so a log line shows exactly what will be sent to
      // the destination.
      return "ActionDirectDebit(actionId=" + getActionId() + "){"
          + "iban=" + getIban()
          + ", ibanType=" + getIbanType()
          + ", group=" + getGroup()
          + ", useIbanForBoth=" + getUseIbanForBoth()
          + ", isOldIbanEmpty=" + getIsOldIbanEmpty()
          + "}";
    }
  }
}
