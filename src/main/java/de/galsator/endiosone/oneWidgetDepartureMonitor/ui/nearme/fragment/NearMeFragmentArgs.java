/*
 * Holds the required latitude and longitude arguments for the near-me screen as strings,
 * converting them between a Bundle, a SavedStateHandle and a typed object. Both values share one
 * HashMap: fromBundle and fromSavedStateHandle fill it or throw, the getters read it, and toBundle
 * and toSavedStateHandle write it back under the same keys. These keys match those written by
 * MapFragmentDirections.MapToNearMe.getArguments(), which is how the values arrive from the map
 * screen. No parsing into numbers happens here, so any non-null string is carried through
 * unchanged. Builder copies an instance, lets values be replaced and builds a new one.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NearMeFragmentArgs implements NavArgs {
    /**
     * Every returned instance holds both entries, because every creation path either stores both
     * or throws.
     */
    private final HashMap arguments = new HashMap();

    private NearMeFragmentArgs() {
    }

    /**
     * Copies the entries so the Builder and the built instance never share one map.
     */
    private NearMeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks latitude fully, first that the key is present and then that it is non-null, before
     * looking at longitude. A missing key and a null value give different messages.
     */
    @NonNull
    public static NearMeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NearMeFragmentArgs args = new NearMeFragmentArgs();
        // Set before reading so that values unparcelled from the bundle are loaded with this
        // class's class loader.
        bundle.setClassLoader(NearMeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("latitude")) {
            String latitude = bundle.getString("latitude");
            if (latitude != null) {
                args.arguments.put("latitude", latitude);
                if (bundle.containsKey("longitude")) {
                    String longitude = bundle.getString("longitude");
                    if (longitude != null) {
                        args.arguments.put("longitude", longitude);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
    }

    /**
     * Mirrors fromBundle on a SavedStateHandle, with the same check order and messages but no
     * class loader step.
     */
    @NonNull
    public static NearMeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        NearMeFragmentArgs args = new NearMeFragmentArgs();
        if (savedStateHandle.contains("latitude")) {
            String latitude = savedStateHandle.get("latitude");
            if (latitude != null) {
                args.arguments.put("latitude", latitude);
                if (savedStateHandle.contains("longitude")) {
                    String longitude = savedStateHandle.get("longitude");
                    if (longitude != null) {
                        args.arguments.put("longitude", longitude);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getLatitude() {
        return (String) this.arguments.get("latitude");
    }

    @NonNull
    public String getLongitude() {
        return (String) this.arguments.get("longitude");
    }

    /**
     * Creates a new Bundle on each call, holding only the keys present in the map, so fromBundle
     * can read it back.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("latitude")) {
            bundle.putString("latitude", (String) this.arguments.get("latitude"));
        }
        if (this.arguments.containsKey("longitude")) {
            bundle.putString("longitude", (String) this.arguments.get("longitude"));
        }
        return bundle;
    }

    /**
     * Creates a new handle holding only the keys present in the map, in a form
     * fromSavedStateHandle can read back.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("latitude")) {
            savedStateHandle.set("latitude", (String) this.arguments.get("latitude"));
        }
        if (this.arguments.containsKey("longitude")) {
            savedStateHandle.set("longitude", (String) this.arguments.get("longitude"));
        }
        return savedStateHandle;
    }

    /**
     * Compares key presence and then value for each coordinate, null-aware. The strings are
     * compared exactly, so "52.5" and "52.50" are not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            NearMeFragmentArgs other = (NearMeFragmentArgs) obj;
            if (this.arguments.containsKey("latitude") != other.arguments.containsKey("latitude")) {
                return false;
            }
            if (getLatitude() != null ? !getLatitude().equals(other.getLatitude()) : other.getLatitude() != null) {
                return false;
            }
            if (this.arguments.containsKey("longitude") != other.arguments.containsKey("longitude")) {
                return false;
            }
            if (getLongitude() != null) {
                return getLongitude().equals(other.getLongitude());
            }
            return other.getLongitude() == null;
        }
        return false;
    }

    /**
     * Example: latitude "1" (hash 49) and longitude "2" (hash 50) give (49 + 31) * 31 + 50 = 2530.
     */
    public int hashCode() {
        return (((getLatitude() != null ? getLatitude().hashCode() : 0) + 31) * 31) + (getLongitude() != null ? getLongitude().hashCode() : 0);
    }

    public String toString() {
        return "NearMeFragmentArgs{latitude=" + getLatitude() + ", longitude=" + getLongitude() + "}";
    }

    /**
     * Working copy for deriving a changed instance. build() copies its map, so later setter calls
     * do not affect objects already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull NearMeFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        /**
         * Rejects a null latitude before checking longitude.
         */
        public Builder(@NonNull String latitude, @NonNull String longitude) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (latitude != null) {
                hashMap.put("latitude", latitude);
                if (longitude != null) {
                    hashMap.put("longitude", longitude);
                    return;
                }
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NearMeFragmentArgs build() {
            return new NearMeFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setLatitude(@NonNull String latitude) {
            if (latitude != null) {
                this.arguments.put("latitude", latitude);
                return this;
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setLongitude(@NonNull String longitude) {
            if (longitude != null) {
                this.arguments.put("longitude", longitude);
                return this;
            }
            throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getLatitude() {
            return (String) this.arguments.get("latitude");
        }

        @NonNull
        public String getLongitude() {
            return (String) this.arguments.get("longitude");
        }
    }
}
