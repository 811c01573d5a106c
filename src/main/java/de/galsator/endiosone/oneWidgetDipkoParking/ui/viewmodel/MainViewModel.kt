/*
 * Holds the state behind a parking widget's screens: the map of parking areas, the user's vehicles
 * and payment types, and buying or extending a ticket. Each public action sets a loading flag and
 * launches a coroutine in viewModelScope. That coroutine calls the repository, turns the result
 * into a State with mapToState and publishes it through LiveData that the UI observes. Any 401
 * network error is sent through errorCodeChannel so the UI can react to it. A purchase is set up
 * with startPurchaseProcess, or an extension with setupTicketExtensionProcess, before
 * setParkingEndTime, loadTicketCost and purchaseOrExtendTicket are called, and a successful
 * purchase or extension clears that setup again.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.CalculateCostRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.ExtendParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveCardPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SavePayPalPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveVehicleRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.StartParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.UpdatePaymentRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.VehicleRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingAreasResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcessesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UserPaymentTypesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.Vehicle
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.VehiclesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepository
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingCostModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.UserPaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.toParkingCostModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.usecases.ParkingClusterItemsUseCase
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DateStringUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ErrorCodes
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.withoutSeconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class MainViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: DipkoParkingRepository,
    private val tileDataContainer: TileDataContainer,
    private val parkingCluster: ParkingClusterItemsUseCase,
) : StatefulViewModel<ParkingAreasResponse>(application) {

    /**
     * Built once, on first access, from the tile data stored for widgetId. It is null when the
     * container holds no data for this widget, and getPurchaseFlowTitle then falls back to an
     * empty title.
     */
    val configValues: DipkoParkingConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            DipkoParkingConfigValues(it)
        }
    }

    private val _ticketEndTime = MutableLiveData<Date>()
    private val _ticketCost = MutableLiveData<ParkingCostModel>()
    private val _ticketCostLoading = MutableLiveData(false)

    /**
     * These one-shot results start as State.Empty. Each action resets its result to Empty before
     * starting, so an observer can tell a new outcome apart from the last one.
     */
    private val _addVehicleResult = MutableLiveData<State<BaseResponse>>(State.Empty())
    private val _removePaymentResult = MutableLiveData<State<BaseResponse>>(State.Empty())
    private val _addPaymentSuccessfulRedirect =
        MutableLiveData<State<PaymentRedirectResponse>>(State.Empty())
    private val _verifyPaymentResult =
        MutableLiveData<State<UpdatePaymentResponse>>(State.Empty())
    private val _purchaseResponse = MutableLiveData<State<ParkingResponse>>(State.Empty())

    private val _isLoading = MutableLiveData(false)
    private val _userUserPaymentTypes = MutableLiveData<List<UserPaymentType>>()
    private val _userVehicles = MutableLiveData<List<Vehicle>>()
    private val _activeParkingProcesses = MutableLiveData<List<ParkingProcess>>()

    /**
     * When this is set, the flow extends this process instead of buying a new ticket. It changes
     * purchaseOrExtendTicket, getCostRequest and the start-date getters.
     */
    private var processToExtend: ParkingProcess? = null
    var parkingArea: ParkingArea? = null
    var isFlexParking: Boolean = false
    var purchaseInProgress = false
    var defaultUserPaymentType: UserPaymentType? = null
    var defaultVehicle: Vehicle? = null
    /**
     * Counts the polling attempts in checkPaymentVerifiedCorrectly. It is reset to zero at the
     * start of each check.
     */
    private var verifyRetryCount: Int = 0
    /**
     * Keeps the latest map load so that a new load can cancel it. Only results for the most recent
     * viewport are then published.
     */
    private var parkingAreaJob: Job? = null
    /**
     * A rendezvous channel with no buffer, so a send waits until a collector receives it. For this
     * reason every send runs in its own coroutine and never blocks the caller's work.
     * receiveAsFlow hands each code to only one collector.
     */
    internal val errorCodeChannel = Channel<Int>()
    val errorCodeFlow: Flow<Int> = errorCodeChannel.receiveAsFlow()

    /**
     * Stays true until a successful fetch of active parkings finds an earlier list already
     * present, which means from the second successful load on.
     */
    var isFirstActiveParkingFetch = true
    var isLoginAuthorizationFailureOccurred = false

    val ticketEndTime: LiveData<Date> get() = _ticketEndTime
    val ticketCost: LiveData<ParkingCostModel> get() = _ticketCost
    val ticketCostLoading: LiveData<Boolean> get() = _ticketCostLoading

    val addVehicleResult: LiveData<State<BaseResponse>> get() = _addVehicleResult
    val removePaymentResult: LiveData<State<BaseResponse>> get() = _removePaymentResult
    val addPaymentSuccessfulRedirect: LiveData<State<PaymentRedirectResponse>>
        get() = _addPaymentSuccessfulRedirect
    val verifyPaymentResult: LiveData<State<UpdatePaymentResponse>> get() = _verifyPaymentResult
    val purchaseResponse: LiveData<State<ParkingResponse>> get() = _purchaseResponse

    val isLoading: LiveData<Boolean> get() = _isLoading

    val userUserPaymentTypes: LiveData<List<UserPaymentType>> get() = _userUserPaymentTypes
    val userVehicles: LiveData<List<Vehicle>> get() = _userVehicles
    val activeParkingProcesses: LiveData<List<ParkingProcess>> get() = _activeParkingProcesses

    /**
     * The list is cleared before the request starts, so observers do not show stale payment types
     * while it runs. If the request fails, the list stays empty.
     */
    fun loadUserPaymentTypes() {
        _isLoading.value = true
        _userUserPaymentTypes.value = listOf()
        viewModelScope.launch {
            val state: State<UserPaymentTypesResponse> = repository.getUserPaymentTypes().mapToState { it }
            _isLoading.value = false
            if (state is State.Success) {
                _userUserPaymentTypes.postValue(state.data.paymentTypes)
            } else {
                state.handleErrorState()
            }
        }
    }

    /**
     * Unlike loadUserPaymentTypes, the old vehicle list stays visible while the reload runs.
     */
    fun loadVehicles() {
        _isLoading.value = true
        viewModelScope.launch {
            val state: State<VehiclesResponse> = repository.getVehicles().mapToState { it }
            _isLoading.value = false
            if (state is State.Success) {
                _userVehicles.postValue(state.data.vehicles)
            } else {
                state.handleErrorState()
            }
        }
    }

    fun resetAddVehicleState() {
        _addVehicleResult.value = State.Empty()
    }

    /**
     * Both success and failure are posted to addVehicleResult for the UI to handle.
     * resetAddVehicleState returns it to Empty afterwards.
     */
    fun addVehicle(licencePlate: String) {
        _isLoading.value = true
        _addVehicleResult.value = State.Empty()
        viewModelScope.launch {
            val state: State<BaseResponse> = repository.saveVehicle(
                SaveVehicleRequest(VehicleRequest(licencePlate))
            ).mapToState { it }
            _isLoading.value = false
            _addVehicleResult.postValue(state)
        }
    }

    /**
     * On success the full vehicle list is fetched again rather than edited in place, so
     * userVehicles always reflects the server.
     */
    fun removeVehicle(vehicle: Vehicle) {
        _isLoading.value = true
        viewModelScope.launch {
            val state: State<BaseResponse> = repository.deleteVehicle(vehicle.id).mapToState { it }
            _isLoading.value = false
            if (state is State.Success) {
                loadVehicles()
            } else {
                state.handleErrorState()
            }
        }
    }

    /**
     * Searches the areas from the last successful state() result. It returns null when areaId is
     * null, when no success state is held, or when no area matches.
     */
    fun getAreaById(areaId: Long?): ParkingArea? {
        val parkingsResponse = state().value

        if (parkingsResponse is State.Success) {
            parkingsResponse.data?.parkingAreas?.forEach { area ->
                if (areaId != null && area.id == areaId) {
                    return area
                }
            }
        }
        return null
    }

    /**
     * The result is always posted. handleErrorState only acts on a 401 network error and does
     * nothing on success.
     */
    fun removePaymentType(paymentTypeId: Long) {
        _isLoading.value = true
        _removePaymentResult.value = State.Empty()
        viewModelScope.launch {
            val state: State<BaseResponse> = repository.deletePaymentType(paymentTypeId)
                .mapToState { it }
            _isLoading.value = false
            _removePaymentResult.postValue(state)
            state.handleErrorState()
        }
    }

    /**
     * Adding a payment type yields a redirect response. PayPal and card both publish to the same
     * LiveData, so one observer handles either one.
     */
    fun addPayPalPayment(email: String) {
        _isLoading.value = true
        _addPaymentSuccessfulRedirect.value = State.Empty()
        viewModelScope.launch {
            val state: State<PaymentRedirectResponse> = repository.savePaypalPaymentType(
                SavePayPalPaymentTypeRequest(email = email)
            ).mapToState { it }
            _isLoading.value = false
            _addPaymentSuccessfulRedirect.postValue(state)
            state.handleErrorState()
        }
    }

    fun addCardPayment(
        number: String,
        cvv: String,
        expiryDate: String,
        holder: String
    ) {
        _isLoading.value = true
        _addPaymentSuccessfulRedirect.value = State.Empty()

        viewModelScope.launch {
            val state: State<PaymentRedirectResponse> = repository.saveCardPaymentType(
                SaveCardPaymentTypeRequest(
                    number = number,
                    threeDSecurity = true,
                    cvc = cvv,
                    expiryDate = expiryDate,
                    cardHolder = holder
                )
            ).mapToState { it }
            _isLoading.value = false
            _addPaymentSuccessfulRedirect.postValue(state)
            state.handleErrorState()
        }
    }


    /**
     * Sends a single update request. The polling variant, checkPaymentVerifiedCorrectly, is the
     * one that waits for the payment type to become recurring.
     */
    fun verifyPaymentType(paymentTypeId: Long) {
        _isLoading.value = true
        _verifyPaymentResult.value = State.Empty()
        viewModelScope.launch {
            val state: State<UpdatePaymentResponse> = repository.updatePaymentType(
                UpdatePaymentRequest(paymentTypeId = paymentTypeId)
            ).mapToState { it }
            _isLoading.value = false
            _verifyPaymentResult.postValue(state)
            state.handleErrorState()
        }
    }

    /**
     * With RETRY_LIMIT 10 and DELAY_AMOUNT 1000 ms, this makes at most 10 requests over about ten
     * seconds. A response that is successful but not yet recurring counts as a retry, just as an
     * error does.
     */
    fun checkPaymentVerifiedCorrectly(paymentTypeId: Long) {
        _isLoading.value = true
        verifyRetryCount = 0
        _verifyPaymentResult.value = State.Empty()
        viewModelScope.launch {
            // Polls until the payment type is reported as recurring or the retry limit is reached
            while (verifyRetryCount < RETRY_LIMIT) {
                val response = repository.updatePaymentType(
                    UpdatePaymentRequest(
                        paymentTypeId = paymentTypeId,
                    )
                )
                val state: State<UpdatePaymentResponse> = response.mapToState { it }
                if (state is State.Success && state.data.isAlreadyRecurring) {
                    _isLoading.value = false
                    _verifyPaymentResult.postValue(state)
                    return@launch
                }
                verifyRetryCount++
                delay(DELAY_AMOUNT)
            }
            _isLoading.value = false
            // Reached only after every attempt has passed without a recurring confirmation.
            _verifyPaymentResult.postValue(State.Error(""))
        }
    }

    /**
     * Which of the two runs depends only on whether setupTicketExtensionProcess has stored a
     * process to extend.
     */
    fun purchaseOrExtendTicket() {
        processToExtend?.let {
            extendTicket(it)
        } ?: run {
            purchaseTicket()
        }
    }

    /**
     * The new end is the chosen ticketEndTime, or the current time if none has been set. On
     * success the purchase state is cleared, the same as after a new purchase.
     */
    private fun extendTicket(parkingProcess: ParkingProcess) {
        _isLoading.value = true
        viewModelScope.launch {
            val state: State<ParkingResponse> = repository.extendParking(
                ExtendParkingRequest(parkingProcess.id, calculateExtensionDuration(parkingProcess, ticketEndTime.value ?: Date()))
            ).mapToState { it }
            _isLoading.value = false
            _purchaseResponse.postValue(state)
            if (state is State.Success) {
                resetParkingProcess()
            } else {
                state.handleErrorState()
            }
        }
    }

    /**
     * The result is the gap between the new end and the process's current end, in whole minutes.
     * For example, moving the end from 10:00 to 10:45 gives 2,700,000 ms, which is 45 minutes.
     * toMinutes truncates, so a 90-second gap gives 1 minute.
     */
    private fun calculateExtensionDuration(process: ParkingProcess, newEndDate: Date): Long {
        val extendDurationInMillis = newEndDate.time - process.endDateAsDate.time
        return TimeUnit.MILLISECONDS.toMinutes(extendDurationInMillis)
    }

    /**
     * Missing area, payment type or vehicle ids are sent as 0. endTimestamp stays null when no end
     * time has been chosen.
     */
    private fun purchaseTicket() {
        _isLoading.value = true
        viewModelScope.launch {
            val state: State<ParkingResponse> = repository.startParking(
                StartParkingRequest(
                    parkingAreaId = parkingArea?.id ?: 0,
                    paymentTypeId = defaultUserPaymentType?.id ?: 0,
                    vehicleId = defaultVehicle?.id ?: 0,
                    isFlexParking = isFlexParking,
                    startDate = Date().time,
                    endDate = ticketEndTime.value?.time,
                )
            ).mapToState { it }
            _isLoading.value = false
            _purchaseResponse.postValue(state)
            if (state is State.Success) {
                resetParkingProcess()
            } else {
                state.handleErrorState()
            }
        }
    }

    /**
     * Uses its own loading flag, so the cost display can show progress without the screen-wide
     * isLoading spinner.
     */
    fun loadTicketCost() {
        _ticketCostLoading.value = true
        viewModelScope.launch {
            val request = getCostRequest()
            val state: State<ParkingCostModel> = repository.getParkingCost(request)
                .mapToState { it.toParkingCostModel() }
            _ticketCostLoading.value = false
            if (state is State.Success) {
                _ticketCost.postValue(state.data)
            } else {
                state.handleErrorState()
            }
        }
    }

    /**
     * For an extension, the cost covers the time from the process's endDateOrNow up to the new
     * end, charged to the process's own payment type and area.
     */
    private fun getCostRequest(): CalculateCostRequest {
        processToExtend?.let {
            return CalculateCostRequest(
                it.paymentTypeId.toString(),
                parkingAreaId = it.parkingArea.id.toString(),
                startDate = it.endDateOrNow.time,
                endDate = (ticketEndTime.value ?: Date()).time
            )
        }

        // A flex ticket has no chosen end, so its cost is quoted for a fixed window starting now.
        // With TEN_MINUTES_FLEX_DURATION at 600,000 ms, a request made at time t asks for t to t +
        // 600,000.
        val endTime: Long = if (isFlexParking) {
            Date().time + TEN_MINUTES_FLEX_DURATION
        } else {
            (ticketEndTime.value ?: Date()).time
        }

        return CalculateCostRequest(
            paymentTypeId = defaultUserPaymentType?.id?.toString() ?: "",
            parkingAreaId = parkingArea?.id.toString(),
            startDate = Date().time,
            endDate = endTime
        )
    }

    /**
     * Active parkings are fetched before the areas, so that areas holding one of the user's
     * parkings can get a marker that is flagged as active.
     */
    fun loadParkingAreas(
        latitude: Double,
        longitude: Double,
        radius: Double,
        clusterManager: ClusterManager<DipkoParkingModel>
    ) {
        parkingAreaJob?.cancel()
        parkingAreaJob = viewModelScope.launch {
            // The spinner is shown only on the first load, while no active-parking list has been
            // held yet. Later loads refresh without it.
            if (_activeParkingProcesses.value == null) _isLoading.postValue(true)
            val userParkingState: State<ParkingProcessesResponse> =
                repository.getParkingsOfUser().mapToState { it }
            if (userParkingState is State.Success) {
                if (_activeParkingProcesses.value != null) isFirstActiveParkingFetch = false
                _activeParkingProcesses.postValue(userParkingState.data.parkingProcesses)
            }
            _isLoading.postValue(false)

            val state: State<ParkingAreasResponse> =
                repository.getParkingAreas(latitude, longitude, radius)
                    .mapToState { it }

            if (state is State.Success) {
                val items: MutableList<DipkoParkingModel> = mutableListOf()
                // Each area adds one active-parking marker, placed at its polygon centre when a
                // process matches it, and then one marker for each parking machine. In both cases
                // the last element of the coordinate list is passed before the first, and a fresh
                // random UUID fills each of the two string arguments.
                state.data.parkingAreas?.forEach { area ->
                    _activeParkingProcesses.value?.firstOrNull { it.parkingArea.id == area.id }?.let { process ->
                        val centerCoordinates = process.parkingArea.calculatePolygonCenter()
                        items.add(
                            DipkoParkingModel(
                                area.id,
                                UUID.randomUUID().toString(),
                                UUID.randomUUID().toString(),
                                centerCoordinates.last(),
                                centerCoordinates.first(),
                                isActiveParking = true,
                                parkingProcessId = process.id,
                            )
                        )
                    }
                    area.parkingMachines?.let { machines ->
                        items.addAll(machines.map { machine ->
                            DipkoParkingModel(
                                area.id,
                                UUID.randomUUID().toString(),
                                UUID.randomUUID().toString(),
                                machine.coordinate.last(),
                                machine.coordinate.first()
                            )
                        })
                    }
                }
                // The combined marker list is passed to the clustering use case together with the
                // map's ClusterManager.
                parkingCluster(clusterManager, items)

            } else if (state is State.NetworkError && state.code == ErrorCodes.UNAUTHORIZED) {
                // This flag is set, and the 401 is also sent as an event. The flag stays true for
                // later checks because nothing in this class clears it.
                isLoginAuthorizationFailureOccurred = true
                viewModelScope.launch {
                    errorCodeChannel.send(state.code)
                }
            }
            // The area state is posted whether it succeeded or failed, so the base class's state
            // always holds the latest result.
            localState.postValue(state)
            _isLoading.postValue(false)
        }
    }

    /**
     * Rejects an end in the past and caps the rest at the zone's maximum parking duration. For
     * example, with a 120-minute maximum, asking for three hours from now gives 10,800,000 ms,
     * which is more than 7,200,000, so the end is set to now plus two hours and the corrected
     * result is returned. With no zone or no maximum, Long.MAX_VALUE minutes saturates to
     * Long.MAX_VALUE ms, so no cap applies.
     */
    fun setParkingEndTime(endTimeMillis: Long): SetParkingEndTimeResult {
        val currentTime = System.currentTimeMillis()

        return if (endTimeMillis < currentTime) {
            SetParkingEndTimeResult.FAILED_END_TIME_IN_THE_PAST
        } else {
            val duration = endTimeMillis - currentTime
            val correctedDuration =
                TimeUnit.MINUTES.toMillis(parkingArea?.zone?.maximumParkingDurationMinutes ?: Long.MAX_VALUE)
            if (duration > correctedDuration) {
                _ticketEndTime.postValue(Date(currentTime + correctedDuration))
                SetParkingEndTimeResult.SUCCESS_CORRECTED_EXCEED_MAX_DURATION
            } else {
                _ticketEndTime.postValue(Date(endTimeMillis))
                SetParkingEndTimeResult.SUCCESS
            }
        }
    }

    /**
     * The reset must come first, because it clears parkingArea and the chosen payment type and
     * vehicle. The new area and flex flag are only set after it.
     */
    fun startPurchaseProcess(isFlexParking: Boolean, area: ParkingArea) {
        resetParkingProcess()
        this._ticketEndTime.value = null
        this.parkingArea = area
        this.purchaseInProgress = true
        this._purchaseResponse.value = State.Empty()
        this.defaultUserPaymentType = null
        this.defaultVehicle = null
        this.isFlexParking = isFlexParking
    }

    /**
     * Clears what was chosen for one purchase. It does not touch isFlexParking, which each entry
     * point sets itself.
     */
    private fun resetParkingProcess() {
        _ticketEndTime.value = null
        parkingArea = null
        processToExtend = null
        _ticketCost.value = null
        _ticketCostLoading.value = false
        purchaseInProgress = false
        _purchaseResponse.value = State.Empty()
        defaultUserPaymentType = null
        defaultVehicle = null
    }

    /**
     * Resets the purchase state and every payment add, remove and verify result.
     */
    fun resetState() {
        resetParkingProcess()
        resetPaymentAddState()
        _purchaseResponse.value = State.Empty()
    }

    fun resetPaymentAddState() {
        _addPaymentSuccessfulRedirect.value = State.Empty()
        _removePaymentResult.value = State.Empty()
        _verifyPaymentResult.value = State.Empty()
    }

    /**
     * Returning the purchase result to Empty lets the UI show the purchase step again after a
     * failed attempt, while keeping the chosen area, time and payment.
     */
    fun allowPurchaseRetry() {
        _purchaseResponse.value = State.Empty()
    }

    /**
     * The reset clears any earlier selection and stored area, then marks the process to extend, so
     * cost and purchase requests take their area and payment type from that process.
     */
    fun setupTicketExtensionProcess(process: ParkingProcess) {
        resetParkingProcess()
        purchaseInProgress = false
        isFlexParking = false
        processToExtend = process
    }

    /**
     * For an extension, the start is the process's current end with its seconds removed. Otherwise
     * the start is the current time.
     */
    val startDate: Date get() = (processToExtend?.endDateAsDate ?: Date()).withoutSeconds()
    val startDateInMillis: Long get() = processToExtend?.endDate ?: DateStringUtils.getCurrentEpochMilliSeconds()

    val purchaseFlowTitle: String get() {
        return when (isFlexParking) {
            true -> configValues?.flexTitle
            false -> configValues?.fixTitle
        } ?: ""
    }

    /**
     * True when any active parking belongs to the same area. It is false while no active list has
     * been loaded.
     */
    fun isFixParkingAlreadyPurchased(parkingArea: ParkingArea) : Boolean {
        return _activeParkingProcesses.value?.any { it.parkingArea.id == parkingArea.id } ?: false
    }

    val isFlexParkingAlreadyPurchased: Boolean get() {
        return _activeParkingProcesses.value?.any { it.isFlexParking } ?: false
    }

    fun getActiveParkingById(parkingProcessId: Long) : ParkingProcess? {
        return _activeParkingProcesses.value?.firstOrNull { parkingProcessId == it.id }
    }

    /**
     * Only a 401 NetworkError is forwarded. Every other state is ignored here and left to the
     * caller or the observed LiveData.
     */
    private fun <T> State<T>.handleErrorState() {
        if (this is State.NetworkError && code == ErrorCodes.UNAUTHORIZED) {
            viewModelScope.launch {
                errorCodeChannel.send(code)
            }
        }
    }

    companion object {
        private const val DELAY_AMOUNT = 1000L
        private const val RETRY_LIMIT = 10
        private const val TEN_MINUTES_FLEX_DURATION = 600_000L
    }
}
