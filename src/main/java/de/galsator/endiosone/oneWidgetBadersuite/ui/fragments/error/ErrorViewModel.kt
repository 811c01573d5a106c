/*
 * View model for the error screen; it adds nothing to its base class beyond passing the
 * application.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error

import android.app.Application

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

class ErrorViewModel(application: Application) : StatefulViewModel<Void>(application)
