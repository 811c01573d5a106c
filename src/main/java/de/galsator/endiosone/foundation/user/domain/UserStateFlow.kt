/*
 * Turns changes to the stored user session into a flow of UserState values that can be shared as a
 * StateFlow. A SharedPreferences listener reads the session JSON and parses it with Gson; parse
 * failures fall back to the default state.
 */
package de.galsator.endiosone.foundation.user.domain

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.user.model.PersistentUserSession
import de.galsator.endiosone.foundation.user.model.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class UserStateFlow(
    internal val prefs: OnePreferences,
    private val gson: Gson,
    private val logger: OneLogger
) {

    // Emits the user state whenever the stored user session changes.
    private val userState: Flow<UserState?> = callbackFlow {

        // Only writes to the session key count; a removed value gives a null string and emits
        // nothing.
        val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPref, key ->
            if (key == prefs.getKeyForId("key_user_session")) {
                with(sharedPref) {
                    getString(key, null)?.let {
                        // Null is emitted if fromJson returns null or the session has no
                        // userState.
                        val userState = try {
                            gson.fromJson(it, PersistentUserSession::class.java)?.userState
                        } catch (e: JsonIOException) {
                            logger.e(ProducerScope::class.java.simpleName, e.message ?: "", e)
                            UserState.DEFAULT_USER_STATE
                        } catch (e: JsonSyntaxException) {
                            logger.e(ProducerScope::class.java.simpleName, e.message ?: "", e)
                            UserState.DEFAULT_USER_STATE
                        }
                        // send suspends, so it runs in a coroutine of the producer scope rather
                        // than in the plain listener callback.
                        launch {
                            send(userState)
                        }
                    }
                }
            }
        }

        // If preferences is null, no listener is registered and the flow never emits.
        prefs.preferences?.registerOnSharedPreferenceChangeListener(prefListener)

        // Keeps the flow open until collection ends, then unregisters the listener.
        awaitClose {
            prefs.preferences?.unregisterOnSharedPreferenceChangeListener(prefListener)
        }
    }

    /**
     * The stored value is not read at start, so subscribers see initialValue until the session
     * changes; with WhileSubscribed the listener is active only while subscribed.
     */
    public fun asStateFlow(
        scope: CoroutineScope,
        sharingStarted: SharingStarted = SharingStarted.WhileSubscribed(),
        initialValue: UserState = UserState.DEFAULT_USER_STATE
    ): StateFlow<UserState?> = userState.stateIn(scope, sharingStarted, initialValue)
}
