/*
 * Carries the one required argument of the QR code sheet, the active card, and converts it between
 * a map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the card under
 * the key "activeCard" and throw if it is missing or null, so an object they return always holds a
 * card. toBundle and toSavedStateHandle write it back under the same key, choosing Parcelable or
 * Serializable storage from the declared model type. The nested Builder creates or copies a map
 * and hands it to the private map constructor.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.qrCode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCardNetworkModel;

import java.io.Serializable;
import java.util.HashMap;

public class QrCodeBottomSheetDialogArgs implements NavArgs {
  /**
   * Backing map keyed by argument name. The private constructors either leave it empty for the
   * factories to fill or copy a builder's entries into it.
   */
  private final HashMap arguments = new HashMap();

  private QrCodeBottomSheetDialogArgs() {
  }

  /**
   * Copies the entries, so later setter calls on the builder do not reach this object.
   */
  private QrCodeBottomSheetDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QrCodeBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
    QrCodeBottomSheetDialogArgs __result = new QrCodeBottomSheetDialogArgs();
    // Sets the class loader before reading so the bundle can unmarshal the app's model class.
    // Without it, the get below may fail to find that class.
    bundle.setClassLoader(QrCodeBottomSheetDialogArgs.class.getClassLoader());
    if (bundle.containsKey("activeCard")) {
      // Rejects a model type that is neither Parcelable nor Serializable before reading, since a
      // bundle could not have stored such a value.
      if (!Parcelable.class.isAssignableFrom(SimplyXCardNetworkModel.class) && !Serializable.class.isAssignableFrom(SimplyXCardNetworkModel.class)) {
        throw new UnsupportedOperationException(SimplyXCardNetworkModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Reads with the untyped get, so a Parcelable entry and a Serializable entry are both
      // accepted and then cast to the model type.
      SimplyXCardNetworkModel activeCard = (SimplyXCardNetworkModel) bundle.get("activeCard");
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activeCard", activeCard);
    } else {
      throw new IllegalArgumentException("Required argument \"activeCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QrCodeBottomSheetDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QrCodeBottomSheetDialogArgs __result = new QrCodeBottomSheetDialogArgs();
    // Unlike fromBundle, this path sets no class loader and makes no storage check. The value is
    // taken through the handle's generic get and cast by assignment.
    if (savedStateHandle.contains("activeCard")) {
      SimplyXCardNetworkModel activeCard = savedStateHandle.get("activeCard");
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activeCard", activeCard);
    } else {
      throw new IllegalArgumentException("Required argument \"activeCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SimplyXCardNetworkModel getActiveCard() {
    return (SimplyXCardNetworkModel) arguments.get("activeCard");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activeCard")) {
      SimplyXCardNetworkModel activeCard = (SimplyXCardNetworkModel) arguments.get("activeCard");
      // Storage is chosen from the declared class: Parcelable first, then Serializable, otherwise
      // the call throws. A null card would take the Parcelable path, but the factories and the
      // builder never store one.
      if (Parcelable.class.isAssignableFrom(SimplyXCardNetworkModel.class) || activeCard == null) {
        __result.putParcelable("activeCard", Parcelable.class.cast(activeCard));
      } else if (Serializable.class.isAssignableFrom(SimplyXCardNetworkModel.class)) {
        __result.putSerializable("activeCard", Serializable.class.cast(activeCard));
      } else {
        throw new UnsupportedOperationException(SimplyXCardNetworkModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activeCard")) {
      SimplyXCardNetworkModel activeCard = (SimplyXCardNetworkModel) arguments.get("activeCard");
      // Makes the same choice as toBundle, so a handle built here can be read back by
      // fromSavedStateHandle.
      if (Parcelable.class.isAssignableFrom(SimplyXCardNetworkModel.class) || activeCard == null) {
        __result.set("activeCard", Parcelable.class.cast(activeCard));
      } else if (Serializable.class.isAssignableFrom(SimplyXCardNetworkModel.class)) {
        __result.set("activeCard", Serializable.class.cast(activeCard));
      } else {
        throw new UnsupportedOperationException(SimplyXCardNetworkModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    QrCodeBottomSheetDialogArgs that = (QrCodeBottomSheetDialogArgs) object;
    // Two objects are equal only if both have the key or both lack it and their cards are equal by
    // their own equals, with two nulls counting as equal.
    if (arguments.containsKey("activeCard") != that.arguments.containsKey("activeCard")) {
      return false;
    }
    if (getActiveCard() != null ? !getActiveCard().equals(that.getActiveCard()) : that.getActiveCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the card hash to 31 times that. For example, a card hash of 5 gives
    // 31*1+5 = 36.
    result = 31 * result + (getActiveCard() != null ? getActiveCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QrCodeBottomSheetDialogArgs{"
        + "activeCard=" + getActiveCard()
        + "}";
  }

  /**
   * A mutable argument map used to make a new or changed args object. build may be called more
   * than once, and each result takes its own copy of the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing object's entries. Later setter calls change only this builder, not
     * the original.
     */
    public Builder(@NonNull QrCodeBottomSheetDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SimplyXCardNetworkModel activeCard) {
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeCard", activeCard);
    }

    @NonNull
    public QrCodeBottomSheetDialogArgs build() {
      QrCodeBottomSheetDialogArgs result = new QrCodeBottomSheetDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActiveCard(@NonNull SimplyXCardNetworkModel activeCard) {
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeCard", activeCard);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SimplyXCardNetworkModel getActiveCard() {
      // Returns the card currently set in the builder. It is never null, because both constructors
      // and the setter keep null out.
      return (SimplyXCardNetworkModel) arguments.get("activeCard");
    }
  }
}
