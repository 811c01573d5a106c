/*
 * Builds NavDirections objects for the actions leaving the map station screen, with one static
 * factory per action returning an object that holds that action's arguments in a private HashMap.
 * Callers take the object from a factory, optionally adjust it with chained setters, and hand it
 * to navigation. Navigation reads getActionId to pick the action resource and getArguments for a
 * Bundle whose keys equal the map keys. String arguments are checked for null in both constructors
 * and setters and rejected with IllegalArgumentException. Each action class compares and hashes
 * its argument values together with its action id.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

import java.util.HashMap;

public class MapStationFragmentDirections {
    /**
     * Private and never called, so the class serves only its static factories.
     */
    private MapStationFragmentDirections() {
    }

    /**
     * Returns a fresh object on each call; a null stationName or stationId throws
     * IllegalArgumentException from the constructor, with stationName checked first.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static PublicTransportMapStationToStation publicTransportMapStationToStation(
            @NonNull String stationName, @NonNull String stationId, long widgetId) {
        return new PublicTransportMapStationToStation(stationName, stationId, widgetId);
    }

    /**
     * Arguments go in the order editTextString, origin, map, widgetId; the two booleans are
     * adjacent and unlabelled, so swapping them at a call site still compiles.
     */
    @NonNull
    public static NavToAutocomplete navToAutocomplete(@NonNull String editTextString,
            boolean origin, boolean map, long widgetId) {
        return new NavToAutocomplete(editTextString, origin, map, widgetId);
    }

    /**
     * Like the traffic news, settings and favorites factories, this takes only widgetId and
     * differs from them in the action id its object reports.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static PublicTransportMapStationToRoute publicTransportMapStationToRoute(long widgetId) {
        return new PublicTransportMapStationToRoute(widgetId);
    }

    @NonNull
    public static NavToTrafficNews navToTrafficNews(long widgetId) {
        return new NavToTrafficNews(widgetId);
    }

    @NonNull
    public static NavToSettings navToSettings(long widgetId) {
        return new NavToSettings(widgetId);
    }

    @NonNull
    public static NavToFavorites navToFavorites(long widgetId) {
        return new NavToFavorites(widgetId);
    }

    /**
     * Action object holding stationName, stationId and widgetId, all three set by the constructor,
     * so every key is present from creation on.
     */
    @SuppressWarnings("unused")
    public static class PublicTransportMapStationToStation implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private PublicTransportMapStationToStation(@NonNull String stationName,
                @NonNull String stationId, long widgetId) {
            // @NonNull is only an annotation, so null is checked at run time; the exception is
            // thrown from the constructor, so no half-filled object is left behind.
            if (stationName == null) {
                throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationName", stationName);
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            // A long cannot be null, so widgetId is stored without a check and boxed to Long in
            // the map.
            this.arguments.put("widgetId", widgetId);
        }

        @SuppressWarnings("unused")
        @NonNull
        public PublicTransportMapStationToStation setStationName(@NonNull String stationName) {
            // The check runs before the put, so a rejected null leaves the previous stationName in
            // place.
            if (stationName == null) {
                throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationName", stationName);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public PublicTransportMapStationToStation setStationId(@NonNull String stationId) {
            // As in setStationName, a null is rejected before anything is written, so the object
            // still holds a valid id afterwards.
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public PublicTransportMapStationToStation setWidgetId(long widgetId) {
            // Overwrites the stored id and returns this, so setters can be chained before the
            // object is passed on.
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call from the current map, so setter calls made before
            // navigating are reflected. The containsKey guards skip absent keys, though the
            // constructor fills all three.
            Bundle __result = new Bundle();
            if (arguments.containsKey("stationName")) {
                String stationName = (String) arguments.get("stationName");
                __result.putString("stationName", stationName);
            }
            if (arguments.containsKey("stationId")) {
                String stationId = (String) arguments.get("stationId");
                __result.putString("stationId", stationId);
            }
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // Fixed resource id of this action; it is the same for every instance and also enters
            // equals, hashCode and toString.
            return R.id.public_transport_map_station_to_station;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getStationName() {
            // Constructor and setter both refuse null, so this returns the last non-null name
            // given.
            return (String) arguments.get("stationName");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getStationId() {
            return (String) arguments.get("stationId");
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PublicTransportMapStationToStation that = (PublicTransportMapStationToStation) object;
            // Equality first requires the same set of keys, then equal values; the string
            // comparisons below are null-safe, so two absent values count as equal.
            if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
                return false;
            }
            if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
                return false;
            }
            if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
                return false;
            }
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            if (getWidgetId() != that.getWidgetId()) {
                return false;
            }
            // Both sides return the same constant, so for two objects of this class this check
            // always passes and equality rests on the three arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the 31-multiplier hash over the arguments in declaration order, with 0 for a
            // null string and the long folded by XORing its halves. For widgetId 7 the high half
            // is 0, so that term is just 7.
            result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
            result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and then each argument in declaration order, for example
            // ...{stationName=<name>, stationId=<id>, widgetId=7}.
            return "PublicTransportMapStationToStation(actionId=" + getActionId() + "){"
                    + "stationName=" + getStationName()
                    + ", stationId=" + getStationId()
                    + ", widgetId=" + getWidgetId()
                    + "}";
        }
    }

    /**
     * Action object carrying only widgetId, which the constructor always stores.
     */
    @SuppressWarnings("unused")
    public static class PublicTransportMapStationToRoute implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private PublicTransportMapStationToRoute(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @SuppressWarnings("unused")
        @NonNull
        public PublicTransportMapStationToRoute setWidgetId(long widgetId) {
            // Replaces the stored id; no check is needed because a long cannot be null.
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Packs widgetId under "widgetId", the same key that MapStationFragmentArgs.fromBundle
            // reads.
            Bundle __result = new Bundle();
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            return R.id.public_transport_map_station_to_route;
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PublicTransportMapStationToRoute that = (PublicTransportMapStationToRoute) object;
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            // Presence and value of widgetId decide equality, since the action id is a constant
            // shared by all instances.
            if (getWidgetId() != that.getWidgetId()) {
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
            // For widgetId -1 the XOR of the halves is 0xFFFFFFFF00000000, whose low 32 bits are
            // 0, so the first step gives 31 before the action id is mixed in.
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "PublicTransportMapStationToRoute(actionId=" + getActionId() + "){"
                    + "widgetId=" + getWidgetId()
                    + "}";
        }
    }

    /**
     * Action object carrying only widgetId; apart from its action id and name it behaves like
     * PublicTransportMapStationToRoute.
     */
    public static class NavToTrafficNews implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from navToTrafficNews, which always supplies widgetId.
         */
        private NavToTrafficNews(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @NonNull
        public NavToTrafficNews setWidgetId(long widgetId) {
            // Later calls win: the map keeps one value per key, so calling this twice leaves only
            // the second id.
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // The Bundle is built from the map each time rather than cached, so it reflects any
            // setWidgetId call made before navigation reads it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // Resource id naming this action; it is identical for all instances, so it adds a
            // constant term to hashCode.
            return R.id.nav_to_traffic_news;
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToTrafficNews that = (NavToTrafficNews) object;
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            // Compares unboxed longs with !=, so ids are matched by value rather than by Long
            // identity.
            if (getWidgetId() != that.getWidgetId()) {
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
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavToTrafficNews(actionId=" + getActionId() + "){"
                    + "widgetId=" + getWidgetId()
                    + "}";
        }
    }

    /**
     * Settings action object; like the other single-argument actions, its only state is widgetId
     * in the map.
     */
    public static class NavToSettings implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        /**
         * Reached only through navToSettings, which always passes widgetId.
         */
        private NavToSettings(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @NonNull
        public NavToSettings setWidgetId(long widgetId) {
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Only the widgetId key is ever present, so the Bundle has exactly that one long
            // entry.
            Bundle __result = new Bundle();
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // Navigation reads this to pick the action; it also takes part in equals and hashCode.
            return R.id.nav_to_settings;
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToSettings that = (NavToSettings) object;
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            if (getWidgetId() != that.getWidgetId()) {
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
            // widgetId 0 folds to 0, so the first step gives 31 before the action id is added.
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints as NavToSettings(actionId=<id>){widgetId=<id>}.
            return "NavToSettings(actionId=" + getActionId() + "){"
                    + "widgetId=" + getWidgetId()
                    + "}";
        }
    }

    /**
     * Favorites action object holding only widgetId.
     */
    public static class NavToFavorites implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        private NavToFavorites(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @NonNull
        public NavToFavorites setWidgetId(long widgetId) {
            // Returns this so the id can be replaced in the same expression that navigates.
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Reads the map at call time; because the constructor always stores widgetId, the
            // guard below always succeeds on this class.
            Bundle __result = new Bundle();
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // Constant for every instance, so equality between two NavToFavorites objects depends
            // only on widgetId.
            return R.id.nav_to_favorites;
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is compared rather than instanceof, so a NavToFavorites never equals
            // another action class holding the same widgetId.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToFavorites that = (NavToFavorites) object;
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            if (getWidgetId() != that.getWidgetId()) {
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
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavToFavorites(actionId=" + getActionId() + "){"
                    + "widgetId=" + getWidgetId()
                    + "}";
        }
    }

    /**
     * Action object holding editTextString, the two flags origin and map, and widgetId; all four
     * are stored by the constructor.
     */
    public static class NavToAutocomplete implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        private NavToAutocomplete(@NonNull String editTextString, boolean origin, boolean map,
                long widgetId) {
            // Only the String argument can be null, so it is the one checked; the booleans and the
            // long are primitives.
            if (editTextString == null) {
                throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("editTextString", editTextString);
            // The booleans are boxed to Boolean in the map and unboxed again by getOrigin, getMap
            // and getArguments.
            this.arguments.put("origin", origin);
            this.arguments.put("map", map);
            this.arguments.put("widgetId", widgetId);
        }

        @SuppressWarnings("unused")
        @NonNull
        public NavToAutocomplete setEditTextString(@NonNull String editTextString) {
            // A null text throws before the put, so the previous text survives a failed call.
            if (editTextString == null) {
                throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("editTextString", editTextString);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public NavToAutocomplete setOrigin(boolean origin) {
            // Flag setters need no check; each returns this for chaining.
            this.arguments.put("origin", origin);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public NavToAutocomplete setMap(boolean map) {
            this.arguments.put("map", map);
            return this;
        }

        @NonNull
        public NavToAutocomplete setWidgetId(long widgetId) {
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Writes the four keys as a String, two booleans and a long; each value comes from the
            // map at call time, so changes made through the setters before navigation are
            // included.
            Bundle __result = new Bundle();
            if (arguments.containsKey("editTextString")) {
                String editTextString = (String) arguments.get("editTextString");
                __result.putString("editTextString", editTextString);
            }
            if (arguments.containsKey("origin")) {
                boolean origin = (boolean) arguments.get("origin");
                __result.putBoolean("origin", origin);
            }
            if (arguments.containsKey("map")) {
                boolean map = (boolean) arguments.get("map");
                __result.putBoolean("map", map);
            }
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // The single action id for every NavToAutocomplete, also mixed into hashCode last.
            return R.id.navToAutocomplete;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getEditTextString() {
            return (String) arguments.get("editTextString");
        }

        @SuppressWarnings("unused")
        public boolean getOrigin() {
            // Unboxes the stored Boolean; the constructor always stores origin, so the key is
            // present.
            return (boolean) arguments.get("origin");
        }

        @SuppressWarnings("unused")
        public boolean getMap() {
            return (boolean) arguments.get("map");
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToAutocomplete that = (NavToAutocomplete) object;
            // Each argument is compared in two steps, key presence then value, in the same order
            // as the constructor stores them.
            if (arguments.containsKey("editTextString") != that.arguments.containsKey("editTextString")) {
                return false;
            }
            if (getEditTextString() != null ? !getEditTextString().equals(that.getEditTextString()) : that.getEditTextString() != null) {
                return false;
            }
            if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
                return false;
            }
            if (getOrigin() != that.getOrigin()) {
                return false;
            }
            if (arguments.containsKey("map") != that.arguments.containsKey("map")) {
                return false;
            }
            if (getMap() != that.getMap()) {
                return false;
            }
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;
            }
            if (getWidgetId() != that.getWidgetId()) {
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
            result = 31 * result + (getEditTextString() != null ? getEditTextString().hashCode() : 0);
            // Booleans contribute 1 for true and 0 for false. With origin true and map false, a
            // running value r becomes 31r + 1 and then 31(31r + 1) + 0.
            result = 31 * result + (getOrigin() ? 1 : 0);
            result = 31 * result + (getMap() ? 1 : 0);
            result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists all four arguments in constructor order after the action id.
            return "NavToAutocomplete(actionId=" + getActionId() + "){"
                    + "editTextString=" + getEditTextString()
                    + ", origin=" + getOrigin()
                    + ", map=" + getMap()
                    + ", widgetId=" + getWidgetId()
                    + "}";
        }
    }
}
