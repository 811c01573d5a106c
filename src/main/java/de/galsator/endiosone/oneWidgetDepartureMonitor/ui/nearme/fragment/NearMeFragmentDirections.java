/*
 * Defines the single navigation action from the near-me screen to station details, carrying a
 * station name and a station id. nearMeToStationDetails() builds the action, and its constructor
 * rejects null values. The navigation component then takes getActionId() for the destination and
 * getArguments() for the Bundle. StationDetailsFragmentArgs.fromBundle reads that Bundle back
 * under the same "stationName" and "stationId" keys. Values live in a private HashMap that the
 * setters may overwrite before navigating.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor prevents instances.
 */
public class NearMeFragmentDirections {
    private NearMeFragmentDirections() {
    }

    @NonNull
    public static NearMeToStationDetails nearMeToStationDetails(@NonNull String stationName, @NonNull String stationId) {
        return new NearMeToStationDetails(stationName, stationId);
    }

    /**
     * Mutable: changing a value through a setter also changes equals and hashCode.
     */
    public static class NearMeToStationDetails implements NavDirections {
        private final HashMap arguments;

        /**
         * The name is checked before the id, so when both are null the stationName message is
         * thrown.
         */
        private NearMeToStationDetails(@NonNull String stationName, @NonNull String stationId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (stationName != null) {
                hashMap.put("stationName", stationName);
                if (stationId != null) {
                    this.arguments.put("stationId", stationId);
                    return;
                }
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }

        /**
         * Overwrites the name and returns this for chaining. A null argument throws and keeps the
         * previous value.
         */
        @NonNull
        public NearMeToStationDetails setStationName(@NonNull String stationName) {
            if (stationName != null) {
                this.arguments.put("stationName", stationName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NearMeToStationDetails setStationId(@NonNull String stationId) {
            if (stationId != null) {
                this.arguments.put("stationId", stationId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Builds a fresh Bundle on each call. Both keys are always present, because the
         * constructor stores both and the setters never remove one.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("stationName")) {
                bundle.putString("stationName", (String) this.arguments.get("stationName"));
            }
            if (this.arguments.containsKey("stationId")) {
                bundle.putString("stationId", (String) this.arguments.get("stationId"));
            }
            return bundle;
        }

        /**
         * Resource id that the navigation component resolves to the destination. It is also
         * compared in equals and mixed into hashCode.
         */
        public int getActionId() {
            return R.id.nearMeToStationDetails;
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
         * Equal only when the classes are identical, both argument values match under null-aware
         * comparison, and the action ids match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                NearMeToStationDetails other = (NearMeToStationDetails) obj;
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
                    if (!getStationId().equals(other.getStationId())) {
                        return false;
                    }
                } else if (other.getStationId() != null) {
                    return false;
                }
                return getActionId() == other.getActionId();
            }
            return false;
        }

        /**
         * Example: name "a" (hash 97) and id "b" (hash 98) give ((97 + 31) * 31 + 98) * 31 =
         * 126046, plus the action id, with int overflow wrapping.
         */
        public int hashCode() {
            return (((((getStationName() != null ? getStationName().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "NearMeToStationDetails(actionId=" + getActionId() + "){stationName=" + getStationName() + ", stationId=" + getStationId() + "}";
        }
    }
}
