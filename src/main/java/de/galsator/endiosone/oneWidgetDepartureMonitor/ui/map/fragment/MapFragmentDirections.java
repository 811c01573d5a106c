/*
 * Describes the two navigation actions that leave the map screen: one to station details carrying
 * a station name and id, and one to a near-me screen carrying latitude and longitude. The static
 * factories build each action, and each constructor refuses null values. The navigation component
 * then reads getActionId() to pick the destination and getArguments() to build the Bundle the
 * destination receives. Each action keeps its values in a private HashMap, which the setters may
 * overwrite before the action is passed on. The key names match those read by
 * StationDetailsFragmentArgs.fromBundle and NearMeFragmentArgs.fromBundle.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class MapFragmentDirections {
    private MapFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException for a null name or id, checking the name first.
     */
    @NonNull
    public static MapToStationDetails mapToStationDetails(@NonNull String stationName, @NonNull String stationId) {
        return new MapToStationDetails(stationName, stationId);
    }

    /**
     * Coordinates are passed as strings, and no numeric format is checked here, so any non-null
     * string is accepted, including an empty one.
     */
    @NonNull
    public static MapToNearMe mapToNearMe(@NonNull String latitude, @NonNull String longitude) {
        return new MapToNearMe(latitude, longitude);
    }

    /**
     * Mutable: the setters change stored values, which also changes equals and hashCode. An
     * instance should not be altered while it is held as a key in a hash-based collection.
     */
    public static class MapToStationDetails implements NavDirections {
        private final HashMap arguments;

        private MapToStationDetails(@NonNull String stationName, @NonNull String stationId) {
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
         * Replaces the stored name and returns this so calls can be chained. A null argument
         * throws and leaves the old value in place.
         */
        @NonNull
        public MapToStationDetails setStationName(@NonNull String stationName) {
            if (stationName != null) {
                this.arguments.put("stationName", stationName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public MapToStationDetails setStationId(@NonNull String stationId) {
            if (stationId != null) {
                this.arguments.put("stationId", stationId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Builds a fresh Bundle on each call from the keys that are present. Both keys are always
         * present, because the constructor only returns after storing both and the setters never
         * remove a key.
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
         * The resource id of this action, which the navigation component uses to find the
         * destination. It also takes part in equals and hashCode.
         */
        public int getActionId() {
            return R.id.mapToStationDetails;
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
         * Two actions are equal only if their classes are identical, both argument values match
         * under null-aware comparison, and their action ids match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                MapToStationDetails other = (MapToStationDetails) obj;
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
         * Same 31-based scheme as the argument classes, extended by one more step for the action
         * id. With name hash 97, id hash 98 and action id A: ((97 + 31) * 31 + 98) * 31 + A =
         * 126046 + A, wrapping on int overflow.
         */
        public int hashCode() {
            return (((((getStationName() != null ? getStationName().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "MapToStationDetails(actionId=" + getActionId() + "){stationName=" + getStationName() + ", stationId=" + getStationId() + "}";
        }
    }

    /**
     * Same structure as MapToStationDetails, but holding latitude and longitude strings. Its
     * equals and hashCode include the action id in the same way.
     */
    public static class MapToNearMe implements NavDirections {
        private final HashMap arguments;

        /**
         * Checks latitude before longitude, so when both are null the latitude message is thrown.
         */
        private MapToNearMe(@NonNull String latitude, @NonNull String longitude) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (latitude != null) {
                hashMap.put("latitude", latitude);
                if (longitude != null) {
                    this.arguments.put("longitude", longitude);
                    return;
                }
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public MapToNearMe setLatitude(@NonNull String latitude) {
            if (latitude != null) {
                this.arguments.put("latitude", latitude);
                return this;
            }
            throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public MapToNearMe setLongitude(@NonNull String longitude) {
            if (longitude != null) {
                this.arguments.put("longitude", longitude);
                return this;
            }
            throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
        }

        /**
         * Writes the coordinate strings as given. The receiver gets them unchanged under
         * "latitude" and "longitude".
         */
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("latitude")) {
                bundle.putString("latitude", (String) this.arguments.get("latitude"));
            }
            if (this.arguments.containsKey("longitude")) {
                bundle.putString("longitude", (String) this.arguments.get("longitude"));
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.mapToNearMe;
        }

        @NonNull
        public String getLatitude() {
            return (String) this.arguments.get("latitude");
        }

        @NonNull
        public String getLongitude() {
            return (String) this.arguments.get("longitude");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                MapToNearMe other = (MapToNearMe) obj;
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
                    if (!getLongitude().equals(other.getLongitude())) {
                        return false;
                    }
                } else if (other.getLongitude() != null) {
                    return false;
                }
                return getActionId() == other.getActionId();
            }
            return false;
        }

        public int hashCode() {
            return (((((getLatitude() != null ? getLatitude().hashCode() : 0) + 31) * 31) + (getLongitude() != null ? getLongitude().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "MapToNearMe(actionId=" + getActionId() + "){latitude=" + getLatitude() + ", longitude=" + getLongitude() + "}";
        }
    }
}
