/*
 * Exposes a Context resolved lazily from the global Koin container on first access.
 */
package de.galsator.endiosone.foundation.views.detail.model.utils

import android.content.Context

import org.koin.core.context.GlobalContext

val context: Context by GlobalContext.get().inject()
