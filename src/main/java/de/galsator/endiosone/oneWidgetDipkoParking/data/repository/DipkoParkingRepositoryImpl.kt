/*
 * Exposes the parking widget's backend operations as suspend functions that each return a
 * DomainResult, mostly as thin pass-throughs to DipkoAPI. Every method except getData switches to
 * the IO context from the provider and runs one API call inside executeSafe, whose result is
 * returned as is. getData instead goes through the cache data source under a fixed key and hands
 * it a lambda that performs the fetch on IO. The class holds no mutable state of its own, and it
 * enforces no order between calls such as auth, profile or logout, so any sequencing is left to
 * callers and the backend.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.CalculateCostRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.EndParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.ExtendParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.LoginRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveCardPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SavePayPalPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveVehicleRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.StartParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.UpdatePaymentRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.DipkoParkingResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.LoginResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingAreasResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingCostResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcessesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentStatusResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ProfileResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.SearchResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UserPaymentTypesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.VehiclesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.domain.api.DipkoAPI
import kotlinx.coroutines.withContext

/**
 * All three dependencies are injected, so tests can supply a fake cache, a test coroutine context
 * provider and a stub API without touching the methods.
 */
class DipkoParkingRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    internal val api: DipkoAPI,
) : DipkoParkingRepository {
    override suspend fun getData(): DomainResult<DipkoParkingResponse> {
        // The key string and the response class together identify the cache entry; changing either
        // means earlier cached data under the old key is no longer found by this method.
        val params = cacheParamsDefault(
            "dipko_parking_data",
            DipkoParkingResponse::class,
        )
        // firstInCache receives the fetch only as a lambda, so whether and when the network is hit
        // for this data is decided by firstInCache and its params, not here.
        return cacheDataSource.firstInCache(params) {
            // Only this lambda is moved to IO, so any cache lookup done by firstInCache runs in
            // the caller's context; unlike the other methods, the API call is not wrapped in
            // executeSafe here.
            withContext(contextProvider.io()) { getDataResult() }
        }
    }

    /**
     * From here on every method follows the same shape: withContext moves the blocking API call
     * off the caller's dispatcher, and executeSafe produces the DomainResult that the caller gets
     * back unchanged.
     */
    override suspend fun getUserPaymentTypes(): DomainResult<UserPaymentTypesResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getUserPaymentTypes() }
        }

    override suspend fun getVehicles(): DomainResult<VehiclesResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getVehicles() }
        }

    /**
     * The email and password are forwarded to the API untouched; no trimming or validation happens
     * in this layer, so empty strings reach the backend as they are.
     */
    override suspend fun auth(
        email: String,
        password: String,
    ): DomainResult<LoginResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.auth(LoginRequest(email, password)) }
        }

    override suspend fun logout(): DomainResult<LoginResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.logout() }
        }

    override suspend fun profile(): DomainResult<ProfileResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.profile() }
        }

    /**
     * The request object is passed through as is, so the cost the caller gets back depends only on
     * the fields the caller filled in.
     */
    override suspend fun getParkingCost(costRequest: CalculateCostRequest): DomainResult<ParkingCostResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getParkingCost(costRequest) }
        }

    /**
     * paymentId is a Long here while getParkingProcess takes an Int id, so callers must keep the
     * two id types apart.
     */
    override suspend fun getPaymentStatus(paymentId: Long): DomainResult<PaymentStatusResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getPaymentStatus(paymentId) }
        }

    override suspend fun updatePaymentType(updatePaymentRequest: UpdatePaymentRequest): DomainResult<UpdatePaymentResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.updatePaymentType(updatePaymentRequest) }
        }

    override suspend fun saveCardPaymentType(saveCardPaymentTypeRequest: SaveCardPaymentTypeRequest): DomainResult<PaymentRedirectResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.saveCardPaymentType(saveCardPaymentTypeRequest) }
        }

    override suspend fun savePaypalPaymentType(savePayPalPaymentTypeRequest: SavePayPalPaymentTypeRequest): DomainResult<PaymentRedirectResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.savePaypalPaymentType(savePayPalPaymentTypeRequest) }
        }

    /**
     * Returns only a BaseResponse, so the caller does not receive an updated list of payment types
     * and must fetch them again with getUserPaymentTypes to reflect the deletion.
     */
    override suspend fun deletePaymentType(paymentId: Long): DomainResult<BaseResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.deletePaymentType(paymentId) }
        }

    /**
     * startParking and extendParking both yield a ParkingResponse, while endParking yields only a
     * BaseResponse.
     */
    override suspend fun startParking(startParkingRequest: StartParkingRequest): DomainResult<ParkingResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.startParking(startParkingRequest) }
        }

    override suspend fun endParking(endParkingRequest: EndParkingRequest): DomainResult<BaseResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.endParking(endParkingRequest) }
        }

    override suspend fun extendParking(extendParkingRequest: ExtendParkingRequest): DomainResult<ParkingResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.extendParking(extendParkingRequest) }
        }

    /**
     * Although it fetches a single parking process, the declared result is BaseResponse rather
     * than a parking-specific response type.
     */
    override suspend fun getParkingProcess(parkingProcessId: Int): DomainResult<BaseResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getParkingProcess(parkingProcessId) }
        }

    /**
     * getParkingsOfUser and getAllParkingsOfUser share ParkingProcessesResponse and differ only in
     * which API endpoint they call.
     */
    override suspend fun getParkingsOfUser(): DomainResult<ParkingProcessesResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getParkingsOfUser() }
        }

    override suspend fun getAllParkingsOfUser(): DomainResult<ParkingProcessesResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getAllParkingsOfUser() }
        }

    override suspend fun saveVehicle(saveVehicleRequest: SaveVehicleRequest): DomainResult<BaseResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.saveVehicle(saveVehicleRequest) }
        }

    override suspend fun deleteVehicle(vehicleId: Long): DomainResult<BaseResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.deleteVehicle(vehicleId) }
        }

    /**
     * The coordinates and radius are forwarded without range checks, so a latitude outside -90..90
     * or a negative radius is passed straight to the API.
     */
    override suspend fun getParkingAreas(
        latitude: Double,
        longitude: Double,
        radius: Double,
    ): DomainResult<ParkingAreasResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getParkingAreas(latitude, longitude, radius) }
        }

    /**
     * The query is sent unchanged; an empty string is not filtered out here and still triggers a
     * request.
     */
    override suspend fun getSearchResults(query: String): DomainResult<SearchResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getSearchResults(query) }
        }
}
