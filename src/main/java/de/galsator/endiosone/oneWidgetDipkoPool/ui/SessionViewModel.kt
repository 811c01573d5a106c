/*
 * Holds the state that the pool widget's screens share for one widget id: the chosen bath, booking
 * info, config values built from the tile data stored under that id, and the logged-in user. The
 * user is loaded on demand: reading userLiveData starts a background fetch unless a non-empty user
 * is already cached, and observers get the result once it is posted.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.isEmpty
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingInfoModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionViewModel(val widgetId: Long,
                       tileDataContainer: TileDataContainer,
                       private val getUserDataUseCase: GetUserDataUseCase) : ViewModel() {

    var bathModel: BathModel? = null

    /**
     * This is null when no tile data is stored for widgetId. It is computed once, on first access,
     * so later changes in the container are not picked up.
     */
    val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DipkoPoolConfigValues(it) }
    }

    val bookingInfoModel = BookingInfoModel()

    private val _userLiveData = MutableLiveData<OneUser>()
    val userLiveData: LiveData<OneUser>
        get() {
            // Load the user in the background while none (or an empty one) is cached
            val value = _userLiveData.value
            // A new load is launched on every read while the cached user is null or empty. Once a
            // non-empty user is cached, reads just return the LiveData.
            if (value == null || value.isEmpty()) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val result = getUserDataUseCase()
                        // A failed result is dropped, so the previous value, possibly null, stays
                        // in place.
                        if (result is DomainResult.Success)
                            // postValue is needed because this runs on the IO dispatcher, not on
                            // the main thread.
                            _userLiveData.postValue(result.data)
                    }
                }
            }
            return _userLiveData
        }
}
