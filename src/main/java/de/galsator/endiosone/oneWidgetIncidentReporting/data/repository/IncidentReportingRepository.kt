/*
 * Declares the suspending data operations behind incident reporting, each answering with a
 * DomainResult. They cover reading form data, incident lists and details, duplicate and domain
 * checks, uploading and deleting images, and creating an incident. Beside these calls it exposes
 * one writable filter value that callers can read and replace.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.repository

import android.graphics.Bitmap

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.domainCheck.DomainCheckResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.duplicatesList.IncidentDuplicatesResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.formData.FormDataResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.FilterResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentListResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.newIncident.NewIncidentBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterParameterModel

import io.ralmetra.mapscore.shared.map.coordinates.RectCoord

interface IncidentReportingRepository {
    suspend fun getFormDataByCategoryId(categoryId: Int): DomainResult<FormDataResponse>

    suspend fun getMyIncidents(): DomainResult<IncidentListResponse>

    suspend fun getIncidentListByFilter(filter: FilterParameterModel): DomainResult<IncidentListResponse>

    /**
     * Unlike getIncidentListByFilter, this variant passes the map zoom level and the visible
     * rectangle along with the filter.
     */
    suspend fun getIncidentList(
        filter: FilterParameterModel,
        zoom: Int,
        visibleBounds: RectCoord
    ): DomainResult<IncidentListResponse>

    suspend fun getIncidentDetailById(incidentId: Int): DomainResult<IncidentDetailResponse>

    /**
     * categoryId is nullable, so the duplicate lookup can be asked for a position alone.
     */
    suspend fun getIncidentDuplicates(
        latitude: Double,
        longitude: Double,
        categoryId: Int?
    ): DomainResult<IncidentDuplicatesResponse>

    suspend fun checkDomain(latitude: Double, longitude: Double): DomainResult<DomainCheckResponse>

    /**
     * Both image calls take a bundleId string and answer with ImageUploadResponse. Deleting names
     * the image by its Int id instead of a name and bitmap.
     */
    suspend fun uploadImage(
        bundleId: String?,
        name: String,
        bitmap: Bitmap
    ): DomainResult<ImageUploadResponse>

    suspend fun deleteImage(
        bundleId: String,
        imageId: Int
    ): DomainResult<ImageUploadResponse>

    /**
     * The answer has the same type as getIncidentDetailById.
     */
    suspend fun createIncident(body: NewIncidentBody): DomainResult<IncidentDetailResponse>

    /**
     * Nullable and writable, so any holder of the same repository instance can replace or clear
     * it.
     */
    var currentFilter: FilterResponse?
}
