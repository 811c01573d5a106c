/*
 * Gives a credential field group's registration URL: the first field's URL, kept only when it
 * matches Android's web URL pattern.
 */
package de.galsator.endiosone.foundation.auth.ui.register.external

import android.util.Patterns
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel

/**
 * URL of the first field, if it is a valid web URL.
 */
val CredentialFieldGroupModel.registerUrl: String?
    get() = fields.firstOrNull()?.url?.takeIf {
        Patterns.WEB_URL.matcher(it).matches()
    }

@JvmName("registerUrlOf")
fun getRegisterUrl(group: CredentialFieldGroupModel) = group.registerUrl
