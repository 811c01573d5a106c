/*
 * Describes the current user's session, id and login state, and the calls that open login,
 * registration or ERP login screens.
 *
 * Declared in Java so that Kotlin callers can read the login state both as a property
 * (userService.isLoggedIn, userService.userId) and as a call (userService.isLoggedIn(),
 * userService.setUserId(id)); both forms are used across the app.
 */
package de.galsator.endiosone.foundation.user;

import android.content.Context;

import androidx.annotation.Nullable;

import de.galsator.endiosone.foundation.user.model.PersistentUserSession;

import java.util.HashMap;

public interface OneUserService {

    @Nullable
    PersistentUserSession getCurrentSession();

    @Nullable
    Integer getUserId();

    void setUserId(@Nullable Integer userId);

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    boolean isLoggedInWithErp();

    void showLoginOrRegister(Context context);

    /**
     * prefilledCredentials may be null.
     */
    void showRegister(Context context, @Nullable HashMap<String, String> prefilledCredentials);

    /**
     * prefilledCredentials defaults to null, so callers may omit it.
     */
    default void showRegister(Context context) {
        showRegister(context, null);
    }

    void showErpLogin(Context context);

}
