/*
 * Start-up behaviour of this app: every start registers the device on the backend and then loads
 * the remote config.
 */
package de.galsator.endiosone

import de.galsator.endiosone.foundation.core.context.OneApplicationBehavior

class GalsatorAppBehavior : OneApplicationBehavior {
    override val hotStartNoRegister: Boolean = false
    override val loadConfigAtStart: Boolean = true
}
