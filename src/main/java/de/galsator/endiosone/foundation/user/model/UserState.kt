/*
 * Maps user status strings to a fixed set of user states; unauthenticated is the fallback for
 * unrecognised text.
 */
package de.galsator.endiosone.foundation.user.model

/**
 * status is the string each entry is matched against when parsing.
 */
enum class UserState(val status: String) {
    UNAUTHENTICATED("unauthenticated"),
    SHADOW_USER("shadow"),
    AUTHENTICATED("authenticated"),
    AUTHENTICATED_WITH_ERP("authenticated_with_erp");

    companion object {
        val DEFAULT_USER_STATE = UNAUTHENTICATED

        // Case-insensitive match on the status; falls back to the default when none or several match.
        fun fromString(status: String): UserState =
            values().singleOrNull { type -> type.status.equals(status, ignoreCase = true) } ?: DEFAULT_USER_STATE
    }
}
