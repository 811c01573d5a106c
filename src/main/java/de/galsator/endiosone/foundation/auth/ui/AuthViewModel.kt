/*
 * Exposes the shared network-state LiveData, fetched from the global Koin container, to
 * AuthActivity.
 */
package de.galsator.endiosone.foundation.auth.ui

import androidx.lifecycle.ViewModel
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import org.koin.core.context.GlobalContext

class AuthViewModel : ViewModel() {

    val networkStateLiveData: NetworkStateLiveData by GlobalContext.get().inject()

}
