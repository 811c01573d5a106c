/*
 * Reports whether the observed view model state is currently Loading, for use inside
 * derivedStateOf.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome

import androidx.compose.runtime.State

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

internal class WelcomeLoadingCheck(private val vmState: State<StatefulViewModel.VmState<Unit>>) : () -> @UnsafeVariance Boolean {
    override fun invoke(): Boolean = vmState.value is StatefulViewModel.VmState.Loading
}
