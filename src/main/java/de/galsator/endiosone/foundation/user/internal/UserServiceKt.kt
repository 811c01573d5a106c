/*
 * Preference keys and the -1 no-user-id sentinel used by UserService.
 */
package de.galsator.endiosone.foundation.user.internal

private const val KEY_USER_ID = "key_user_id"
private const val DEFAULT_USER_ID = -1
const val KEY_USER_SESSION = "key_user_session"
