/*
 * Reads and writes the form screen's two required arguments, a long "widgetId" and a non-null
 * EntryModel "entry", to and from a Bundle or a SavedStateHandle. Values are checked on the way
 * in. A missing key or a null entry throws IllegalArgumentException, and an EntryModel type that
 * is neither Parcelable nor Serializable throws UnsupportedOperationException. On the way out, the
 * storage form is chosen from EntryModel's declared type, with the same keys that
 * EntriesFragmentDirections writes. The Builder keeps its own map and copies it into each instance
 * it builds.
 */
package de.galsator.oneWidgetMeterReading.screens.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetMeterReading.tile.EntryModel;

import java.io.Serializable;
import java.util.HashMap;

public class FormFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FormFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private FormFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FormFragmentArgs __result = new FormFragmentArgs();
        // The app's class loader has to be set so that bundle.get can find the EntryModel class
        // when it unparcels the stored entry.
        bundle.setClassLoader(FormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("widgetId")) {
            long widgetId;
            widgetId = bundle.getLong("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("entry")) {
            // The type check runs before the value is read, so an unsupported EntryModel type
            // fails with a clear message instead of a failure deeper in the Bundle.
            if (!Parcelable.class.isAssignableFrom(EntryModel.class) && !Serializable.class.isAssignableFrom(EntryModel.class)) {
                throw new UnsupportedOperationException(EntryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            EntryModel entry;
            // bundle.get returns an untyped Object, so if the key holds something other than an
            // EntryModel, this cast throws ClassCastException.
            entry = (EntryModel) bundle.get("entry");
            // A key that is present but holds null is rejected. Together with the missing-key
            // branch, this means getEntry never returns null on an instance read from a bundle.
            if (entry == null) {
                throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entry", entry);
        } else {
            throw new IllegalArgumentException("Required argument \"entry\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FormFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FormFragmentArgs __result = new FormFragmentArgs();
        if (savedStateHandle.contains("widgetId")) {
            long widgetId;
            // The value is unboxed into a long, so a key holding null throws NullPointerException
            // rather than the IllegalArgumentException used for a missing key.
            widgetId = savedStateHandle.get("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("entry")) {
            EntryModel entry;
            // The type argument of get is inferred as EntryModel, so a stored value of another
            // type fails at this assignment with ClassCastException.
            entry = savedStateHandle.get("entry");
            if (entry == null) {
                throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entry", entry);
        } else {
            throw new IllegalArgumentException("Required argument \"entry\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
        return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EntryModel getEntry() {
        // Never null on an instance from fromBundle, fromSavedStateHandle or the Builder, since
        // each of them rejects a null entry.
        return (EntryModel) arguments.get("entry");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
            __result.putLong("widgetId", widgetId);
        }
        if (arguments.containsKey("entry")) {
            EntryModel entry = (EntryModel) arguments.get("entry");
            // Uses the same choice as EntriesFragmentDirections.getArguments. Because the entry is
            // never null here, the choice depends only on EntryModel's declared type.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
            __result.set("widgetId", widgetId);
        }
        if (arguments.containsKey("entry")) {
            EntryModel entry = (EntryModel) arguments.get("entry");
            // The same Parcelable-then-Serializable choice as toBundle, so the handle is given a
            // value of a type it can store.
            if (Parcelable.class.isAssignableFrom(EntryModel.class) || entry == null) {
                __result.set("entry", Parcelable.class.cast(entry));
            } else if (Serializable.class.isAssignableFrom(EntryModel.class)) {
                __result.set("entry", Serializable.class.cast(entry));
            } else {
                throw new UnsupportedOperationException(EntryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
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
        FormFragmentArgs that = (FormFragmentArgs) object;
        if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
            return false;
        }
        if (getWidgetId() != that.getWidgetId()) {
            return false;
        }
        if (arguments.containsKey("entry") != that.arguments.containsKey("entry")) {
            return false;
        }
        // A null-tolerant comparison. Because the entry is always non-null on instances of this
        // class, the result always comes from EntryModel.equals.
        if (getEntry() != null ? !getEntry().equals(that.getEntry()) : that.getEntry() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: widgetId 5 gives 31 + 5 = 36. The next line multiplies that by 31,
        // giving 1116, and adds the entry's hash.
        result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
        result = 31 * result + (getEntry() != null ? getEntry().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "FormFragmentArgs{"
                + "widgetId=" + getWidgetId()
                + ", entry=" + getEntry()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(long widgetId, @NonNull EntryModel entry) {
            // Both values are required up front, so build always yields a complete set of
            // arguments.
            this.arguments.put("widgetId", widgetId);
            if (entry == null) {
                throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("entry", entry);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull FormFragmentArgs original) {
            // putAll copies the map's references, so the EntryModel object is shared with the
            // original, while later setter calls change only this builder's map.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FormFragmentArgs build() {
            // The private constructor copies this map, so using the builder again after build
            // leaves earlier results as they were.
            FormFragmentArgs result = new FormFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setWidgetId(long widgetId) {
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setEntry(@NonNull EntryModel entry) {
            // The same null rejection as in the constructor keeps the rule that the builder never
            // holds a null entry.
            if (entry == null) {
                throw new IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("entry", entry);
            return this;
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
    }
}
