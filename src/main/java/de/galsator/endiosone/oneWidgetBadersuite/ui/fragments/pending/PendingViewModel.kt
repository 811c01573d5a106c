/*
 * Holds no state of its own; all behaviour comes from StatefulViewModel.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.pending

import android.app.Application

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

class PendingViewModel(application: Application) : StatefulViewModel<Void>(application)
