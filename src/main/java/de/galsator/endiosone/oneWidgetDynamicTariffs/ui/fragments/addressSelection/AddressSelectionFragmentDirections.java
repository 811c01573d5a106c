/*
 * Builds the navigation directions that leave the address selection screen: a plain action to the
 * error screen and two actions that carry arguments, to contract selection and to the overview.
 * Each argument-carrying class keeps its values in a private HashMap keyed by argument name,
 * rejects null strings in its constructor and setters, and copies the map into a fresh Bundle when
 * getArguments is called. equals and hashCode cover the action id and every argument, so two
 * directions built from equal values compare equal. Setters change the instance and return it,
 * which allows chained calls.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDynamicTariffs.R;

import java.util.HashMap;

public class AddressSelectionFragmentDirections {
    private AddressSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections toErrorScreen() {
        // The error screen takes no arguments, so an action-only direction carrying just the
        // action id is enough.
        return new ActionOnlyNavDirections(R.id.to_error_screen);
    }

    @NonNull
    public static ToContractSelectionScreen toContractSelectionScreen(@NonNull String addressId) {
        return new ToContractSelectionScreen(addressId);
    }

    @NonNull
    public static ToOverviewScreen toOverviewScreen(@NonNull String contractId, @NonNull String objectHash, boolean isFirstMonth) {
        return new ToOverviewScreen(contractId, objectHash, isFirstMonth);
    }

    public static class ToContractSelectionScreen implements NavDirections {
        /**
         * Values are stored as Object and cast back on read, so the type put under a key must
         * match the cast in the getters and in getArguments.
         */
        private final HashMap arguments;

        private ToContractSelectionScreen(@NonNull String addressId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // @NonNull is only an annotation, so the null check is done at runtime; a null
            // addressId never reaches the map.
            if (addressId != null) {
                hashMap.put("addressId", addressId);
                return;
            }
            throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ToContractSelectionScreen setAddressId(@NonNull String addressId) {
            if (addressId != null) {
                this.arguments.put("addressId", addressId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores addressId, so the key is present and the Bundle gets
            // the string under the same name.
            if (this.arguments.containsKey("addressId")) {
                __result.putString("addressId", (String) this.arguments.get("addressId"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        @IdRes
        public int getActionId() {
            return R.id.to_contract_selection_screen;
        }

        @NonNull
        public String getAddressId() {
            return (String) this.arguments.get("addressId");
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToContractSelectionScreen that = (ToContractSelectionScreen) object;
            // Compares key presence first, then the value with null handled on both sides, then
            // the action id last.
            if (this.arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
                return false;
            }
            if (getAddressId() != null) {
                if (!getAddressId().equals(that.getAddressId())) {
                    return false;
                }
            } else if (that.getAddressId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Example: an addressId with hash h gives (h + 31) * 31 + actionId; for a null id the
            // result would be 961 + actionId. Overflow simply wraps in int arithmetic.
            int result = getAddressId() != null ? getAddressId().hashCode() : 0;
            return ((result + 31) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ToContractSelectionScreen(actionId=" + getActionId() + "){addressId=" + getAddressId() + "}";
        }
    }

    /**
     * Carries contractId, objectHash and isFirstMonth. The two strings may not be null, and the
     * flag is always stored as a boxed Boolean.
     */
    public static class ToOverviewScreen implements NavDirections {
        private final HashMap arguments;

        private ToOverviewScreen(@NonNull String contractId, @NonNull String objectHash, boolean isFirstMonth) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The checks are nested, so when both strings are null the exception names contractId;
            // nothing after a failed check is stored, but the keys checked before it are already
            // in the map.
            if (contractId != null) {
                hashMap.put("contractId", contractId);
                if (objectHash != null) {
                    hashMap.put("objectHash", objectHash);
                    // Boxed because the map holds objects; getIsFirstMonth and getArguments unbox
                    // it again.
                    hashMap.put("isFirstMonth", Boolean.valueOf(isFirstMonth));
                    return;
                }
                throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ToOverviewScreen setContractId(@NonNull String contractId) {
            if (contractId != null) {
                this.arguments.put("contractId", contractId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ToOverviewScreen setObjectHash(@NonNull String objectHash) {
            if (objectHash != null) {
                this.arguments.put("objectHash", objectHash);
                return this;
            }
            throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
        }

        /**
         * No null check is needed because a primitive boolean cannot be null.
         */
        @NonNull
        public ToOverviewScreen setIsFirstMonth(boolean isFirstMonth) {
            this.arguments.put("isFirstMonth", Boolean.valueOf(isFirstMonth));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("contractId")) {
                __result.putString("contractId", (String) this.arguments.get("contractId"));
            }
            if (this.arguments.containsKey("objectHash")) {
                __result.putString("objectHash", (String) this.arguments.get("objectHash"));
            }
            if (this.arguments.containsKey("isFirstMonth")) {
                // Unboxes the stored Boolean; the constructor always puts this key, so the value
                // is not null here.
                __result.putBoolean("isFirstMonth", ((Boolean) this.arguments.get("isFirstMonth")).booleanValue());
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        @IdRes
        public int getActionId() {
            return R.id.to_overview_screen;
        }

        @NonNull
        public String getContractId() {
            return (String) this.arguments.get("contractId");
        }

        @NonNull
        public String getObjectHash() {
            return (String) this.arguments.get("objectHash");
        }

        public boolean getIsFirstMonth() {
            // Unboxes without a check; this relies on the constructor having stored the key.
            return ((Boolean) this.arguments.get("isFirstMonth")).booleanValue();
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOverviewScreen that = (ToOverviewScreen) object;
            if (this.arguments.containsKey("contractId") != that.arguments.containsKey("contractId")) {
                return false;
            }
            if (getContractId() != null) {
                if (!getContractId().equals(that.getContractId())) {
                    return false;
                }
            } else if (that.getContractId() != null) {
                return false;
            }
            if (this.arguments.containsKey("objectHash") != that.arguments.containsKey("objectHash")) {
                return false;
            }
            if (getObjectHash() != null) {
                if (!getObjectHash().equals(that.getObjectHash())) {
                    return false;
                }
            } else if (that.getObjectHash() != null) {
                return false;
            }
            // Ends the comparison with the flag's presence, its value and the action id; all three
            // must match for the result to be true.
            if (this.arguments.containsKey("isFirstMonth") == that.arguments.containsKey("isFirstMonth") && getIsFirstMonth() == that.getIsFirstMonth() && getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int result = getContractId() != null ? getContractId().hashCode() : 0;
            // Example with both string hashes 0 and isFirstMonth true: (0+31)*31 = 961, plus 0 is
            // 961, times 31 is 29791, plus 1 is 29792, times 31 is 923552, and the action id is
            // then added.
            int result2 = (((((result + 31) * 31) + (getObjectHash() != null ? getObjectHash().hashCode() : 0)) * 31) + (getIsFirstMonth() ? 1 : 0)) * 31;
            return result2 + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            // Lists the action id and all three arguments, in the same order the equality checks
            // use.
            return "ToOverviewScreen(actionId=" + getActionId() + "){contractId=" + getContractId() + ", objectHash=" + getObjectHash() + ", isFirstMonth=" + getIsFirstMonth() + "}";
        }
    }
}
