/*
 * Describes the move from the entries screen to the form screen. A static factory builds an
 * ActionNavigateToFormScreen that keeps a widgetId and a non-null EntryModel in a HashMap. The
 * navigation component takes the destination from getActionId and the values from getArguments.
 * The Bundle's keys "widgetId" and "entry" are the ones FormFragmentArgs.fromBundle reads back.
 * The setters can replace either value before navigating, and they return the same object so calls
 * can be chained.
 */
package de.galsator.oneWidgetMeterReading.screens.entries;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetMeterReading.R;
import de.galsator.oneWidgetMeterReading.tile.EntryModel;

import java.io.Serializable;
import java.util.HashMap;

public class EntriesFragmentDirections {
  /**
   * There is no public constructor; callers go through the static factory.
   */
  private EntriesFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActionNavigateToFormScreen actionNavigateToFormScreen(
      long widgetId, @NonNull EntryModel entry) {
    return new ActionNavigateToFormScreen(widgetId, entry);
  }

  public static class ActionNavigateToFormScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigateToFormScreen(long widgetId, @NonNull EntryModel entry) {
      this.arguments.put("widgetId", widgetId);
      // @NonNull is only an annotation, so null is rejected at run time. Without this check,
      // getArguments would store a null entry that the form screen then refuses.
      if (entry == null) {
        throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entry", entry);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigateToFormScreen setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigateToFormScreen setEntry(@NonNull EntryModel entry) {
      if (entry == null) {
        throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entry", entry);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      if (arguments.containsKey("entry")) {
        EntryModel entry = (EntryModel) arguments.get("entry");
        // Picks the storage form from EntryModel's declared type: Parcelable first, then
        // Serializable. If it is neither, an UnsupportedOperationException is thrown only when the
        // arguments are built. The entry == null branch is never taken here, because the
        // constructor and setEntry both reject null.
        if (Parcelable.class.isAssignableFrom(EntryModel.class) || entry == null) {
          __result.putParcelable("entry", Parcelable.class.cast(entry));
        } else if (Serializable.class.isAssignableFrom(EntryModel.class)) {
          __result.putSerializable("entry", Serializable.class.cast(entry));
        } else {
          throw new UnsupportedOperationException(EntryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id names the navigation action. It is the same for every instance, so in
      // equals and hashCode it never sets two instances of this class apart.
      return R.id.action_navigate_to_form_screen;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EntryModel getEntry() {
      return (EntryModel) arguments.get("entry");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigateToFormScreen that = (ActionNavigateToFormScreen) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("entry") != that.arguments.containsKey("entry")) {
        return false;
      }
      // The entry is compared with EntryModel's own equals, so whether two directions count as
      // equal depends on that method.
      if (getEntry() != null ? !getEntry().equals(that.getEntry()) : that.getEntry() != null) {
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
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      // Mixes the widgetId hash, the entry's hash and the action id with the multiplier 31, which
      // keeps hashCode consistent with equals.
      result = 31 * result + (getEntry() != null ? getEntry().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionNavigateToFormScreen(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", entry=" + getEntry()
          + "}";
    }
  }
}
