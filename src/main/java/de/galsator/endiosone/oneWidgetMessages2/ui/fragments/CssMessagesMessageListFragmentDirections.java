/*
 * Builds the two navigation actions that leave the message list: one carries an error string to
 * R.id.actionListMessageToError, and the other carries a MessageModel to
 * R.id.actionListMessageToCombinedMessage. Each static factory returns an action object whose
 * private map holds the argument. getArguments turns that map into a Bundle under the keys
 * "messageError" or "messageModel", the same keys the Args classes here read back, and getActionId
 * returns the fixed action id. The setters can replace the argument before navigating, and equals
 * and hashCode include the action id as well as the argument.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetMessages2.R;
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel;

import java.io.Serializable;
import java.util.HashMap;

public class CssMessagesMessageListFragmentDirections {
  private CssMessagesMessageListFragmentDirections() {
  }

  @NonNull
  public static ActionListMessageToError actionListMessageToError(String messageError) {
    return new ActionListMessageToError(messageError);
  }

  @NonNull
  public static ActionListMessageToCombinedMessage actionListMessageToCombinedMessage(
      MessageModel messageModel) {
    return new ActionListMessageToCombinedMessage(messageModel);
  }

  public static class ActionListMessageToError implements NavDirections {
    /**
     * Holds "messageError" only, always with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionListMessageToError(String messageError) {
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageError", messageError);
    }

    @NonNull
    public ActionListMessageToError setMessageError(String messageError) {
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageError", messageError);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a value set after an earlier call shows up on the
      // next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("messageError")) {
        String messageError = (String) arguments.get("messageError");
        __result.putString("messageError", messageError);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionListMessageToError;
    }

    @SuppressWarnings("unchecked")
    public String getMessageError() {
      return (String) arguments.get("messageError");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListMessageToError that = (ActionListMessageToError) object;
      if (arguments.containsKey("messageError") != that.arguments.containsKey("messageError")) {
        return false;
      }
      if (getMessageError() != null ? !getMessageError().equals(that.getMessageError()) : that.getMessageError() != null) {
        return false;
      }
      // The id is compared too, so two actions count as equal only when both the argument and the
      // destination action match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessageError() != null ? getMessageError().hashCode() : 0);
      // For the message "x" the first step gives 31*1+120 = 151, and the result is 31*151 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListMessageToError(actionId=" + getActionId() + "){"
          + "messageError=" + getMessageError()
          + "}";
    }
  }

  public static class ActionListMessageToCombinedMessage implements NavDirections {
    /**
     * Holds "messageModel" only; the constructor and setter both refuse null.
     */
    private final HashMap arguments = new HashMap();

    private ActionListMessageToCombinedMessage(MessageModel messageModel) {
      if (messageModel == null) {
        throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageModel", messageModel);
    }

    @NonNull
    public ActionListMessageToCombinedMessage setMessageModel(MessageModel messageModel) {
      if (messageModel == null) {
        throw new IllegalArgumentException("Argument \"messageModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageModel", messageModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("messageModel")) {
        MessageModel messageModel = (MessageModel) arguments.get("messageModel");
        // Picks putParcelable when MessageModel implements Parcelable, otherwise putSerializable;
        // the test is on the class, so the choice is the same for every call.
        if (Parcelable.class.isAssignableFrom(MessageModel.class) || messageModel == null) {
          __result.putParcelable("messageModel", (Parcelable) Parcelable.class.cast(messageModel));
        } else if (Serializable.class.isAssignableFrom(MessageModel.class)) {
          __result.putSerializable("messageModel", (Serializable) Serializable.class.cast(messageModel));
        } else {
          // Reached only if MessageModel implements neither interface, and then it is reached on
          // every call, because the check does not depend on the value.
          throw new UnsupportedOperationException(MessageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionListMessageToCombinedMessage;
    }

    @SuppressWarnings("unchecked")
    public MessageModel getMessageModel() {
      return (MessageModel) arguments.get("messageModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListMessageToCombinedMessage that = (ActionListMessageToCombinedMessage) object;
      if (arguments.containsKey("messageModel") != that.arguments.containsKey("messageModel")) {
        return false;
      }
      if (getMessageModel() != null ? !getMessageModel().equals(that.getMessageModel()) : that.getMessageModel() != null) {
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
      result = 31 * result + (getMessageModel() != null ? getMessageModel().hashCode() : 0);
      // Mixes in the action id after the model's hash, as the error action does, so equal objects
      // give equal hashes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListMessageToCombinedMessage(actionId=" + getActionId() + "){"
          + "messageModel=" + getMessageModel()
          + "}";
    }
  }
}
