/*
 * Start-up behaviour chosen by the app: whether a warm start skips the backend registration, and
 * whether the remote config is loaded at start (otherwise the config registered in Koin is used).
 */
package de.galsator.endiosone.foundation.core.context

interface OneApplicationBehavior {
    val hotStartNoRegister: Boolean
    val loadConfigAtStart: Boolean
}
