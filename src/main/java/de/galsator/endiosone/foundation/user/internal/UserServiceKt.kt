/*
 * Preference keys and the -1 no-user-id sentinel used by UserService.
 */
package de.galsator.endiosone.foundation.user.internal

internal const val KEY_USER_ID = "key_user_id"
internal const val DEFAULT_USER_ID = -1
const val KEY_USER_SESSION = "key_user_session"
