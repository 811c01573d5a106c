/*
 * Runs the upload and delete requests for incident images in viewModelScope. Each request reports
 * its progress through the inherited _localState stream: first Loading, then the repository result
 * mapped to a state.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import kotlinx.coroutines.launch

internal class ImageUploadViewModel(
    application: Application,
    private val incidentRepository: IncidentReportingRepository,
) : StatefulViewModel<ImageUploadResponse>(application) {

    /**
     * Each call launches its own coroutine, so two overlapping calls can interleave their Loading
     * and result states. The bundleId may be null here, unlike in deleteImage.
     */
    fun uploadImage(bundleId: String?, name: String, image: Bitmap) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = incidentRepository.uploadImage(bundleId, name, image)
            // The identity mapper passes the repository's response into the state unchanged.
            val state = result.mapToVmState { it }
            _localState.emit(state)
        }
    }

    /**
     * Deletion emits into the same stream as upload, so observers cannot tell which operation a
     * state belongs to from the stream alone.
     */
    fun deleteImage(bundleId: String, imageId: Int) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = incidentRepository.deleteImage(bundleId, imageId)
            val state = result.mapToVmState { it }
            _localState.emit(state)
        }
    }

}
