/*
 * Holds the single required isSuccess argument of the send-result screen and converts it between a
 * Bundle, a SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle read the
 * value into the private map and throw if it is absent, while toBundle and toSavedStateHandle
 * write it back under the same key. The nested Builder lets a caller create or copy the arguments
 * and change the flag before build copies them into a new instance.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult;

import android.os.Build.VERSION_CODES;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SendResultFragmentArgs implements NavArgs {
    /**
     * Keyed by "isSuccess"; instances made by the factory methods or the Builder contain that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SendResultFragmentArgs() {}

    @SuppressWarnings("unchecked")
    private SendResultFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later edits to the Builder's map do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SendResultFragmentArgs fromBundle(Bundle bundle) {
        SendResultFragmentArgs __result = new SendResultFragmentArgs();
        // Sets the class loader before reading, so any parcelled values in the Bundle are unpacked
        // with this app's classes.
        bundle.setClassLoader(SendResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isSuccess")) {
            boolean isSuccess;
            isSuccess = bundle.getBoolean("isSuccess");
            __result.arguments.put("isSuccess", isSuccess);
        } else {
            // A missing key is an error rather than false, because the argument has no default
            // value.
            throw new IllegalArgumentException(
                    "Required argument \"isSuccess\" is missing and does not have an android:defaultValue");
        }

        return __result;

    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    @NonNull
    public static SendResultFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SendResultFragmentArgs __result = new SendResultFragmentArgs();
        if (savedStateHandle.contains("isSuccess")) {
            boolean isSuccess;
            // The handle returns an Object, which is unboxed into the boolean here.
            isSuccess = savedStateHandle.get("isSuccess");
            __result.arguments.put("isSuccess", isSuccess);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"isSuccess\" is missing and does not have an android:defaultValue");
        }

        return __result;

    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
        return (boolean) arguments.get("isSuccess");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only when present, so the Bundle mirrors the map exactly.
        if (arguments.containsKey("isSuccess")) {
            boolean isSuccess = (boolean) arguments.get("isSuccess");
            __result.putBoolean("isSuccess", isSuccess);
        }

        return __result;

    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same presence check as toBundle, so both outputs carry the same keys.
        if (arguments.containsKey("isSuccess")) {
            boolean isSuccess = (boolean) arguments.get("isSuccess");
            __result.set("isSuccess", isSuccess);

        }

        return __result;

    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        SendResultFragmentArgs that = (SendResultFragmentArgs) object;
        // Key presence is compared before the value, so getIsSuccess is only called once both
        // sides are known to match on presence.
        if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
            return false;

        }

        if (getIsSuccess() != that.getIsSuccess()) {
            return false;

        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true gives 31 * 1 + 1 = 32, false gives 31.
        result = 31 * result + (getIsSuccess() ? 1 : 0);
        return result;

    }

    @Override
    public String toString() {
        return "SendResultFragmentArgs{" + "isSuccess=" + getIsSuccess() + "}";

    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SendResultFragmentArgs original) {
            // Copies the original's entries, so editing the Builder leaves the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean isSuccess) {

            this.arguments.put("isSuccess", isSuccess);

        }

        @NonNull
        public SendResultFragmentArgs build() {
            // build may be called repeatedly; each call copies the Builder's current map into a
            // fresh instance.
            SendResultFragmentArgs result = new SendResultFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public SendResultFragmentArgs.Builder setIsSuccess(boolean isSuccess) {
            this.arguments.put("isSuccess", isSuccess);

            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsSuccess() {
            return (boolean) arguments.get("isSuccess");
        }

    }
}
