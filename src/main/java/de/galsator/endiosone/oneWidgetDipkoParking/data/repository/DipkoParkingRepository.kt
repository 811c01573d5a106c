/*
 * Declares the suspend operations that read and change parking data: sessions, costs, profile,
 * login, search, parking areas, payment types and vehicles. Each one takes plain values or a
 * request object and returns its response type wrapped in DomainResult, so callers must unwrap
 * that result to reach the response. Every member must be called from a coroutine or another
 * suspend function. The interface holds no state and sets no call order; any such rules belong to
 * whatever implements it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.CalculateCostRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.EndParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.ExtendParkingRequest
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

interface DipkoParkingRepository {
    suspend fun getData(): DomainResult<DipkoParkingResponse>
    /**
     * The process id here is an Int, while the payment and vehicle ids below are Long, so a caller
     * holding a Long id must convert it first.
     */
    suspend fun getParkingProcess(parkingProcessId: Int): DomainResult<BaseResponse>
    suspend fun endParking(endParkingRequest: EndParkingRequest): DomainResult<BaseResponse>
    suspend fun getParkingsOfUser(): DomainResult<ParkingProcessesResponse>
    /**
     * Returns the same ParkingProcessesResponse type as getParkingsOfUser, so the two calls differ
     * only in which processes the implementation includes.
     */
    suspend fun getAllParkingsOfUser(): DomainResult<ParkingProcessesResponse>
    /**
     * Cost comes from its own call with its own response type, separate from the ParkingResponse
     * that starting and extending return.
     */
    suspend fun getParkingCost(costRequest: CalculateCostRequest): DomainResult<ParkingCostResponse>
    suspend fun extendParking(extendParkingRequest: ExtendParkingRequest): DomainResult<ParkingResponse>
    suspend fun startParking(startParkingRequest: StartParkingRequest): DomainResult<ParkingResponse>
    suspend fun profile(): DomainResult<ProfileResponse>
    suspend fun getPaymentStatus(paymentId: Long): DomainResult<PaymentStatusResponse>
    suspend fun getSearchResults(query: String):DomainResult<SearchResponse>
    /**
     * The credentials are passed as raw strings rather than a request object, and logout returns
     * the same LoginResponse type.
     */
    suspend fun auth(email: String, password: String): DomainResult<LoginResponse>
    suspend fun logout(): DomainResult<LoginResponse>
    /**
     * No range is enforced on these three Doubles here; any bounds check belongs to the
     * implementation.
     */
    suspend fun getParkingAreas(latitude: Double, longitude: Double, radius: Double): DomainResult<ParkingAreasResponse>
    /**
     * Saving a payment type by PayPal or by card both return PaymentRedirectResponse, while
     * updating one returns UpdatePaymentResponse.
     */
    suspend fun savePaypalPaymentType(savePayPalPaymentTypeRequest: SavePayPalPaymentTypeRequest): DomainResult<PaymentRedirectResponse>
    suspend fun updatePaymentType(updatePaymentRequest: UpdatePaymentRequest): DomainResult<UpdatePaymentResponse>
    suspend fun getUserPaymentTypes(): DomainResult<UserPaymentTypesResponse>
    /**
     * Deleting a payment type, saving a vehicle and deleting a vehicle all return only
     * BaseResponse.
     */
    suspend fun deletePaymentType(paymentId: Long): DomainResult<BaseResponse>
    suspend fun saveCardPaymentType(saveCardPaymentTypeRequest: SaveCardPaymentTypeRequest): DomainResult<PaymentRedirectResponse>
    suspend fun getVehicles(): DomainResult<VehiclesResponse>
    suspend fun saveVehicle(saveVehicleRequest: SaveVehicleRequest): DomainResult<BaseResponse>
    suspend fun deleteVehicle(vehicleId: Long): DomainResult<BaseResponse>
}
