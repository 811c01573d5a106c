package de.galsator.endiosone.oneWidgetDipkoParking.domain.api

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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The `DipkoAPI` interface defines methods for interacting with the DIPKO API.
 * It includes methods for retrieving data, authenticating, retrieving parking areas, handling payments, and more.
 */
interface DipkoAPI {

    /**
     * Retrieves data from the DIPKO API.
     *
     * @return A Response object containing the DipkoParkingResponse.
     */
    @GET("api/v1/employees")
    suspend fun getData(): retrofit2.Response<DipkoParkingResponse>

    /**
     * Authenticates the user by sending a POST request to the server.
     *
     * @param loginRequest The LoginRequest object containing the user's authentication details.
     * @return The Response object with the LoginResponse.
     */
    @POST("/v1/auth")
    suspend fun auth(
        @Body loginRequest: LoginRequest,
    ): Response<LoginResponse>

    /**
     * Retrieves parking areas based on the provided latitude, longitude, and radius.
     * It sends a GET request to the DIPKO API to fetch the parking area data.
     *
     * @param latitude The latitude of the location.
     * @param longitude The longitude of the location.
     * @param radius The radius around the location to search for parking areas.
     * @return A `Response` containing the `ParkingAreasResponse` object with the parking areas data.
     */
    @GET("/v2/connect?to=parkingConnector&process=parkingArea&version=1")
    suspend fun getParkingAreas(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Double,
    ): Response<ParkingAreasResponse>

    /**
     * Retrieves search results based on the provided search term.
     * Sends a GET request to the geocoding API with the search term as a parameter.
     *
     * @param query The search term used to query the geocoding service.
     * @return A Response object containing a SearchResponse with the search results.
     */
    @GET("/v2/connect?to=geocodingService&process=autocomplete&version=1")
    suspend fun getSearchResults(
        @Query("q") query: String,
    ): Response<SearchResponse>

    /**
     * Calculates the parking cost based on the provided parking request.
     *
     * @param costRequest The CalculateCostRequest object describing the parking to calculate.
     * @return The parking cost response wrapped in a `Response` object.
     */
    @POST("/v2/connect?to=parkingConnector&process=calculateParkingCost&version=1")
    suspend fun getParkingCost(
        @Body costRequest: CalculateCostRequest,
    ): Response<ParkingCostResponse>

    /**
     * Retrieves the user payment types.
     *
     * @return The response containing the user payment types.
     */
    @GET("/v2/connect?to=paymentService&process=paymentType&version=1")
    suspend fun getUserPaymentTypes(

    ): Response<UserPaymentTypesResponse>

    /**
     * Retrieves the payment status based on the provided payment ID.
     *
     * @param paymentId The ID of the payment.
     * @return A Response<PaymentStatusResponse> representing the payment status response.
     */
    @GET("v2/connect?to=paymentService&process=paymentStatus&version=1")
    suspend fun getPaymentStatus(
        @Query("paymentId") paymentId: Long,
    ): Response<PaymentStatusResponse>

    /**
     * Retrieves a list of vehicles associated with the user.
     *
     * @return The Response object containing the VehiclesResponse.
     */
    @GET("/v2/connect?to=parkingConnector&process=vehicle&version=1")
    suspend fun getVehicles(

    ): Response<VehiclesResponse>

    /**
     * Saves a vehicle to the server.
     *
     * @param saveVehicleRequest The request object containing the details of the vehicle to be saved.
     * @return The response object containing the result of the vehicle saving operation.
     */
    @POST("/v2/connect?to=parkingConnector&process=vehicle&version=1")
    suspend fun saveVehicle(
        @Body saveVehicleRequest: SaveVehicleRequest,
    ): Response<BaseResponse>

    /**
     * Ends the parking session based on the provided request.
     *
     * @param endParkingRequest The request describing the parking to end.
     * @return The response containing the result of the operation.
     */
    @POST("/v2/connect?to=parkingConnector&process=parkingEnd&version=1")
    suspend fun endParking(
        @Body endParkingRequest: EndParkingRequest,
    ): Response<BaseResponse>

    /**
     * Extends the parking process based on the provided request.
     *
     * @return A response containing the result of the parking extension.
     */
    @POST("/v2/connect?to=parkingConnector&process=parkingExtend&version=1")
    suspend fun extendParking(
        @Body extendParkingRequest: ExtendParkingRequest,
    ): Response<ParkingResponse>

    /**
     * Retrieves the parking process with the given [parkingProcessId].
     *
     * @param parkingProcessId The ID of the parking process to retrieve.
     * @return The retrieved parking process as a [BaseResponse].
     */
    @GET("/v2/connect?to=parkingConnector&process=parking&version=1")
    suspend fun getParkingProcess(
        @Query("parkingProcessId") parkingProcessId: Int,
    ): Response<BaseResponse>

    /**
     * Starts the parking process based on the provided parking request data.
     * This process involves making a POST request to the parking start endpoint.
     *
     * @return The parking start response wrapped in a [Response] object.
     */
    @POST("/v2/connect?to=parkingConnector&process=parkingStart&version=1")
    suspend fun startParking(
        @Body startParkingRequest: StartParkingRequest,
    ): Response<ParkingResponse>

    /**
     * Retrieves the parkings of the user.
     *
     * @return A Response containing ParkingProcessesResponse.
     */
    @GET("/v2/connect?to=parkingConnector&process=userParking&version=1")
    suspend fun getParkingsOfUser(

    ): Response<ParkingProcessesResponse>

    /**
     * Retrieves all the parkings of the authenticated user.
     *
     * @return The Response object containing the ParkingProcessesResponse.
     */
    @GET("/v2/connect?to=parkingConnector&process=parking&version=1")
    suspend fun getAllParkingsOfUser(

    ): Response<ParkingProcessesResponse>

    /**
     * Updates the payment type.
     *
     * @param updatePaymentRequest The UpdatePaymentRequest object containing the payment information.
     * @return The Response containing the UpdatePaymentResponse.
     */
    @PATCH("/v2/connect?to=paymentService&process=paymentType&version=1")
    suspend fun updatePaymentType(
        @Body updatePaymentRequest: UpdatePaymentRequest,
    ): Response<UpdatePaymentResponse>

    /**
     * Saves a card payment type for the user.
     *
     * @param saveCardPaymentTypeRequest The request object containing the card payment type to be saved.
     * @return The Response object containing the PaymentRedirectResponse with the result of saving the card payment type.
     */
    @POST("/v2/connect?to=paymentService&process=paymentType&version=1")
    suspend fun saveCardPaymentType(
        @Body saveCardPaymentTypeRequest: SaveCardPaymentTypeRequest,
    ): Response<PaymentRedirectResponse>

    /**
     * Saves a PayPal payment type to the server.
     *
     * @param savePayPalPaymentTypeRequest The PayPal payment type to be saved.
     * @return A Response containing the PaymentRedirectResponse.
     */
    @POST("/v2/connect?to=paymentService&process=paymentType&version=1")
    suspend fun savePaypalPaymentType(
        @Body savePayPalPaymentTypeRequest: SavePayPalPaymentTypeRequest,
    ): Response<PaymentRedirectResponse>

    /**
     * Deletes a vehicle with the given [vehicleId].
     *
     * @param vehicleId The ID of the vehicle to delete.
     * @return The response of the deletion operation.
     */
    @DELETE("/v2/connect?to=parkingConnector&process=vehicle&version=1")
    suspend fun deleteVehicle(
        @Query("vehicleId") vehicleId: Long,
    ): Response<BaseResponse>

    /**
     * Deletes a payment type with the given [paymentId].
     *
     * @param paymentId The ID of the payment type to delete.
     * @return The response of the deletion operation.
     */
    @DELETE("/v2/connect?to=paymentService&process=paymentType&version=1")
    suspend fun deletePaymentType(
        @Query("paymentTypeId") paymentId: Long,
    ): Response<BaseResponse>

    /**
     * Logs out the user by sending a POST request to the server.
     *
     * @return The Response object with the LoginResponse.
     */
    @POST("/v1/logout")
    suspend fun logout(

    ): Response<LoginResponse>

    /**
     * Retrieves the profile information of the authenticated user.
     *
     * @return The profile response containing the user's profile information.
     */
    @GET("/v1/profile")
    suspend fun profile(

    ): Response<ProfileResponse>
}
