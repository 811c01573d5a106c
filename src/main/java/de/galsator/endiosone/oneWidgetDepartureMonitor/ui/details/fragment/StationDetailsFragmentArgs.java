/*
 * Holds the two required string arguments for the station details screen, a station name and a
 * station id, and converts them between a Bundle, a SavedStateHandle and a typed object. Both
 * values live in one HashMap keyed by argument name. The static readers fill that map, the getters
 * read it back, and toBundle and toSavedStateHandle write it out again under the same keys.
 * Instances come only from the readers or from Builder.build(), and the readers and the value
 * constructor reject a missing or null value, so a returned object holds both keys. Builder lets a
 * caller copy an instance, replace values and build a new one.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StationDetailsFragmentArgs implements NavArgs {
    /**
     * Shared store for every method. The keys must match the strings used in the readers and
     * writers exactly, or the getters would return null.
     */
    private final HashMap arguments = new HashMap();

    private StationDetailsFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the Builder's map, so later Builder setter calls
     * leave an already built instance unchanged.
     */
    private StationDetailsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads stationName before stationId, so a bundle lacking both reports stationName. A missing
     * key and a key mapped to null give different messages. Only null is refused, so an empty
     * string passes. On success the result holds both keys.
     */
    @NonNull
    public static StationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StationDetailsFragmentArgs args = new StationDetailsFragmentArgs();
        // Set before any read so that values unparcelled from the bundle are loaded with this
        // class's class loader.
        bundle.setClassLoader(StationDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("stationName")) {
            String stationName = bundle.getString("stationName");
            if (stationName != null) {
                args.arguments.put("stationName", stationName);
                if (bundle.containsKey("stationId")) {
                    String stationId = bundle.getString("stationId");
                    if (stationId != null) {
                        args.arguments.put("stationId", stationId);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same checks, order and messages as fromBundle, but reading from a SavedStateHandle. No class
     * loader step is done here.
     */
    @NonNull
    public static StationDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        StationDetailsFragmentArgs args = new StationDetailsFragmentArgs();
        if (savedStateHandle.contains("stationName")) {
            String stationName = savedStateHandle.get("stationName");
            if (stationName != null) {
                args.arguments.put("stationName", stationName);
                if (savedStateHandle.contains("stationId")) {
                    String stationId = savedStateHandle.get("stationId");
                    if (stationId != null) {
                        args.arguments.put("stationId", stationId);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getStationName() {
        return (String) this.arguments.get("stationName");
    }

    @NonNull
    public String getStationId() {
        return (String) this.arguments.get("stationId");
    }

    /**
     * Builds a new Bundle on each call and writes a key only if it is present in the map, so
     * fromBundle can read the result back under the same names.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("stationName")) {
            bundle.putString("stationName", (String) this.arguments.get("stationName"));
        }
        if (this.arguments.containsKey("stationId")) {
            bundle.putString("stationId", (String) this.arguments.get("stationId"));
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("stationName")) {
            savedStateHandle.set("stationName", (String) this.arguments.get("stationName"));
        }
        if (this.arguments.containsKey("stationId")) {
            savedStateHandle.set("stationId", (String) this.arguments.get("stationId"));
        }
        return savedStateHandle;
    }

    /**
     * Compares key presence first, then values with null-aware equality, for stationName and then
     * stationId. The classes must match exactly, so a subclass instance never compares equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            StationDetailsFragmentArgs other = (StationDetailsFragmentArgs) obj;
            if (this.arguments.containsKey("stationName") != other.arguments.containsKey("stationName")) {
                return false;
            }
            if (getStationName() != null ? !getStationName().equals(other.getStationName()) : other.getStationName() != null) {
                return false;
            }
            if (this.arguments.containsKey("stationId") != other.arguments.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null) {
                return getStationId().equals(other.getStationId());
            }
            return other.getStationId() == null;
        }
        return false;
    }

    /**
     * Uses the usual 31-multiplier scheme starting from 1, with a null value hashing to 0. For
     * stationName "a" (hash 97) and stationId "b" (hash 98): (97 + 31) * 31 + 98 = 4066. Large
     * string hashes wrap around in int arithmetic.
     */
    public int hashCode() {
        return (((getStationName() != null ? getStationName().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0);
    }

    public String toString() {
        return "StationDetailsFragmentArgs{stationName=" + getStationName() + ", stationId=" + getStationId() + "}";
    }

    /**
     * Mutable working copy used to derive a modified instance. Its setters return the Builder so
     * calls can be chained.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so edits made through this Builder leave the original
         * untouched.
         */
        public Builder(@NonNull StationDetailsFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        /**
         * Rejects a null name before looking at the id, so when both are null the stationName
         * message is thrown.
         */
        public Builder(@NonNull String stationName, @NonNull String stationId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (stationName != null) {
                hashMap.put("stationName", stationName);
                if (stationId != null) {
                    hashMap.put("stationId", stationId);
                    return;
                }
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public StationDetailsFragmentArgs build() {
            return new StationDetailsFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setStationName(@NonNull String stationName) {
            if (stationName != null) {
                this.arguments.put("stationName", stationName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setStationId(@NonNull String stationId) {
            if (stationId != null) {
                this.arguments.put("stationId", stationId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getStationName() {
            return (String) this.arguments.get("stationName");
        }

        @NonNull
        public String getStationId() {
            return (String) this.arguments.get("stationId");
        }
    }
}
