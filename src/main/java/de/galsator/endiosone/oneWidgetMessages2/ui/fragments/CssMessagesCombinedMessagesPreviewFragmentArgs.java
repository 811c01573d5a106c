/*
 * Carries one required MessageModel under the key "messageModel" in a private map, which
 * getMessageModel reads back. fromBundle and fromSavedStateHandle fill the map from saved
 * navigation state and throw on a missing key or a null value. toBundle and toSavedStateHandle
 * write the model back under the same key, so that key string must match in every method. The
 * nested Builder is a second way in: it starts from a model or from another instance, and build
 * copies its map into a new instance. equals and hashCode consider only that one entry.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel;

import java.io.Serializable;
import java.util.HashMap;

public class CssMessagesCombinedMessagesPreviewFragmentArgs implements NavArgs {
  /**
   * Maps "messageModel" to the model; the factories and the Builder only ever store a non-null
   * value here, so instances made through public paths always hold one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which then put the parsed value straight into the empty map.
   */
  private CssMessagesCombinedMessagesPreviewFragmentArgs() {
  }

  /**
   * Copies the Builder's map rather than sharing it, so later setter calls on that Builder do not
   * alter an instance already built.
   */
  private CssMessagesCombinedMessagesPreviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CssMessagesCombinedMessagesPreviewFragmentArgs fromBundle(Bundle bundle) {
    CssMessagesCombinedMessagesPreviewFragmentArgs __result = new CssMessagesCombinedMessagesPreviewFragmentArgs();
    // Gives the Bundle this class's loader so a parceled MessageModel can be rebuilt when read;
    // otherwise unmarshalling an app type can fail with ClassNotFoundException.
    bundle.setClassLoader(CssMessagesCombinedMessagesPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("messageModel")) {
      // This tests the class, not the stored value, so if MessageModel is neither Parcelable nor
      // Serializable every call throws, even when the key is present.
      if (Parcelable.class.isAssignableFrom(MessageModel.class) || Serializable.class.isAssignableFrom(MessageModel.class)) {
        MessageModel messageModel = (MessageModel) bundle.get("messageModel");
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (messageModel == null) {
          throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("messageModel", messageModel);
      } else {
        throw new UnsupportedOperationException(MessageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"messageModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CssMessagesCombinedMessagesPreviewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CssMessagesCombinedMessagesPreviewFragmentArgs __result = new CssMessagesCombinedMessagesPreviewFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no Parcelable/Serializable check; the
    // generic get is cast by the assignment, so a value of another type throws ClassCastException.
    if (savedStateHandle.contains("messageModel")) {
      MessageModel messageModel = savedStateHandle.get("messageModel");
      if (messageModel == null) {
        throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageModel", messageModel);
    } else {
      throw new IllegalArgumentException("Required argument \"messageModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public MessageModel getMessageModel() {
    return (MessageModel) arguments.get("messageModel");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("messageModel")) {
      MessageModel messageModel = (MessageModel) arguments.get("messageModel");
      // Parcelable wins when the class implements both interfaces; if MessageModel were only
      // Serializable, a non-null model would take the putSerializable branch instead.
      if (Parcelable.class.isAssignableFrom(MessageModel.class) || messageModel == null) {
        __result.putParcelable("messageModel", (Parcelable) Parcelable.class.cast(messageModel));
      } else if (Serializable.class.isAssignableFrom(MessageModel.class)) {
        __result.putSerializable("messageModel", (Serializable) Serializable.class.cast(messageModel));
      } else {
        throw new UnsupportedOperationException(MessageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("messageModel")) {
      MessageModel messageModel = (MessageModel) arguments.get("messageModel");
      // Same branch choice as toBundle, so both outputs store the model in the same form under the
      // same key.
      if (Parcelable.class.isAssignableFrom(MessageModel.class) || messageModel == null) {
        __result.set("messageModel", (Parcelable) Parcelable.class.cast(messageModel));
      } else if (Serializable.class.isAssignableFrom(MessageModel.class)) {
        __result.set("messageModel", (Serializable) Serializable.class.cast(messageModel));
      } else {
        throw new UnsupportedOperationException(MessageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CssMessagesCombinedMessagesPreviewFragmentArgs that = (CssMessagesCombinedMessagesPreviewFragmentArgs) object;
    // Checks key presence separately, because get returns null both for a missing key and for a
    // key holding null.
    if (arguments.containsKey("messageModel") != that.arguments.containsKey("messageModel")) {
      return false;
    }
    if (getMessageModel() != null ? !getMessageModel().equals(that.getMessageModel()) : that.getMessageModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no model the hash is 31*1+0 = 31; otherwise it is 31 plus the model's own hashCode.
    result = 31 * result + (getMessageModel() != null ? getMessageModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CssMessagesCombinedMessagesPreviewFragmentArgs{"
        + "messageModel=" + getMessageModel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into the builder's own map, so setters here never change the
     * original instance.
     */
    public Builder(CssMessagesCombinedMessagesPreviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null up front, so build can never produce an instance without a model.
     */
    public Builder(MessageModel messageModel) {
      if (messageModel == null) {
        throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageModel", messageModel);
    }

    @NonNull
    public CssMessagesCombinedMessagesPreviewFragmentArgs build() {
      // Builds from a copy, so the Builder can be changed and built again without affecting
      // earlier results.
      CssMessagesCombinedMessagesPreviewFragmentArgs result = new CssMessagesCombinedMessagesPreviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMessageModel(MessageModel messageModel) {
      if (messageModel == null) {
        throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageModel", messageModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public MessageModel getMessageModel() {
      return (MessageModel) arguments.get("messageModel");
    }
  }
}
