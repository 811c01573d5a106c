/*
 * Exposes the dependent-user and offer-history backend calls to the UI as observable state. Each
 * public action launches a coroutine in viewModelScope, wraps its arguments in a request plus an
 * action-name constant, calls the repository, and publishes the DomainResult or data derived from
 * it into LiveData or the offerRedeemed StateFlow. The only state shared beyond this class is
 * UserSessionHandler, a global whose session status decides who is recorded as deleting a
 * dependent, and whose dependent code is loaded from preferences by
 * generateDependentUserSessionStatus. Nothing enforces call order; each action only updates its
 * own holder.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.users

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.oneWidgetOffersLarge.models.history.HistoryItem
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.UserCustomerInfo
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The current user's id comes from userService, and the customer data for getUserCustomerInfo
 * comes from getUserDataUseCase.
 */
class OneWidgetOffersUsersViewModel(
    private val usersRepository: OneWidgetOffersUsersRepository,
    private val userService: OneUserService,
    private val getUserDataUseCase: GetUserDataUseCase
    ) : ViewModel() {

    private val logger: OneLogger = UtilsComponent.getLogger()
    private val tag = "OneWidgetOffersUsersViewModel"

    /**
     * Each holder keeps only its latest result; values are set with postValue, so two quick posts
     * before the main thread runs may reach observers as only the last one.
     */
    private val dependentUserSession = MutableLiveData<DomainResult<OneWidgetOffersLoginDependentResponse>>()
    private val dependentUserCreationStatus = MutableLiveData<DomainResult<OneWidgetOffersCreateDependentResponse>>()
    private val dependentUserDeleteStatus = MutableLiveData<DomainResult<OneWidgetOffersDeleteDependentResponse>>()
    private val dependentUsersList = MutableLiveData<List<DependentUser>>()
    private val historyItemsList = MutableLiveData<List<HistoryItem>>()
    /**
     * Stays null until getUserCustomerInfo posts, and is also set to null when the user lacks a
     * rank or card-owner flag.
     */
    val userCustomerInfo = MutableLiveData<UserCustomerInfo?>()

    /**
     * False until a check succeeds; only checkIfOfferRedeemed writes it, and observers read the
     * read-only view below.
     */
    private val _offerRedeemed = MutableStateFlow(false)
    val offerRedeemed: StateFlow<Boolean> = _offerRedeemed.asStateFlow()

    /**
     * Each action name goes into its body next to the request so the repository call can name the
     * operation; the DELETED_BY values fill the request's deletedBy argument.
     */
    companion object {
        private const val LOGIN_DEPENDENT_USER = "LOGINDEPENDENTUSER"
        private const val CREATE_DEPENDENT_USER = "CREATEDEPENDENTUSER"
        private const val DELETE_DEPENDENT_USER = "DELETEDEPENDENTUSER"
        private const val GET_DEPENDENT_USER = "GETDEPENDENTUSER"
        private const val GET_HISTORY = "GETHISTORY"
        private const val DELETED_BY_OWNER = "OWNER"
        private const val DELETED_BY_DEPENDENT = "DEPENDENT"
    }

    /**
     * The getters hand out the mutable holders themselves, so a caller can also post into them.
     */
    fun getDependentUserSession(): MutableLiveData<DomainResult<OneWidgetOffersLoginDependentResponse>> {
        return dependentUserSession
    }

    fun getDependentUserCreationStatus(): MutableLiveData<DomainResult<OneWidgetOffersCreateDependentResponse>> {
        return dependentUserCreationStatus
    }

    fun getDependentUserDeleteStatus(): MutableLiveData<DomainResult<OneWidgetOffersDeleteDependentResponse>> {
        return dependentUserDeleteStatus
    }

    fun getDependentUsersList(): MutableLiveData<List<DependentUser>> {
        return dependentUsersList
    }

    fun getHistoryItemsList(): MutableLiveData<List<HistoryItem>> {
        return historyItemsList
    }

    /**
     * The raw DomainResult is published, so observers must tell success, empty and error apart
     * themselves.
     */
    fun loginDependentUser(code: String){
        viewModelScope.launch {
            val loginRequest = OneWidgetOffersLoginDependentPostRequest(code)
            val loginBody = OneWidgetOffersLoginDependentBody(LOGIN_DEPENDENT_USER, loginRequest)
            val result = usersRepository.loginDependentUser(loginBody)
            logger.d(tag, "Login Dependent Result received $result")

            dependentUserSession.postValue(result)
        }
    }

    /**
     * Sends the same login request as loginDependentUser but returns the result to the caller
     * instead of publishing it.
     */
    private suspend fun refreshDependentUser(code: String) : DomainResult<OneWidgetOffersLoginDependentResponse>{
        val loginRequest = OneWidgetOffersLoginDependentPostRequest(code)
        val loginBody = OneWidgetOffersLoginDependentBody(LOGIN_DEPENDENT_USER, loginRequest)

        return usersRepository.loginDependentUser(loginBody)
    }

    /**
     * With no current user id the coroutine returns and nothing is posted, so observers of the
     * creation status see no change.
     */
    fun createDependentUser(name: String){
        viewModelScope.launch {
            val userId = userService.getUserId() ?: return@launch

            val createRequest = OneWidgetOffersCreateDependentPostRequest(userId, name)
            val createBody = OneWidgetOffersCreateDependentBody(CREATE_DEPENDENT_USER, createRequest)
            val result = usersRepository.createDependentUser(createBody)
            logger.d(tag, "Create Dependent Result received $result")

            dependentUserCreationStatus.postValue(result)
        }
    }

    /**
     * Who deletes is decided when the method is called, not inside the coroutine: a dependent
     * session gives DEPENDENT, and every other status, including one that is neither logged-in
     * state, keeps the OWNER default.
     */
    fun deleteDependentUser(code: String){
        var deletedBy = DELETED_BY_OWNER
        if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_DEPENDENT) {
            deletedBy = DELETED_BY_DEPENDENT
        } else if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
            deletedBy = DELETED_BY_OWNER
        }

        viewModelScope.launch {
            val deleteRequest = OneWidgetOffersDeleteDependentPostRequest(code, deletedBy)
            val deleteBody = OneWidgetOffersDeleteDependentBody(DELETE_DEPENDENT_USER, deleteRequest)
            val result = usersRepository.deleteDependentUser(deleteBody)
            logger.d(tag, "Delete Dependent Result received $result")

            dependentUserDeleteStatus.postValue(result)
        }
    }
    /**
     * Empty and Error both post an empty list, so an observer cannot tell a failed fetch from a
     * user with no dependents; with no user id nothing is posted at all.
     */
    fun fetchDependentUsers(){
        viewModelScope.launch {
            val userId = userService.getUserId() ?: return@launch

            val getDependentRequest = OneWidgetOffersGetDependentPostRequest(userId)
            val getDependentBody = OneWidgetOffersGetDependentBody(GET_DEPENDENT_USER, getDependentRequest)
            val result = usersRepository.getDependentUser(getDependentBody)

            if (result is DomainResult.Empty) {
                dependentUsersList.postValue(emptyList())
            } else if (result is DomainResult.Success) {
                logger.d(tag, "Get Dependent Result received $result")
                val fetchedList = result.data.dependentUsers
                dependentUsersList.postValue(fetchedList)
            } else if (result is DomainResult.Error) {
                logger.d(tag, "Get Dependent Result received error $result")
                dependentUsersList.postValue(emptyList())
            }
        }
    }

    /**
     * A null code sends only the user id; passing a code adds it to the same request, and failures
     * again become an empty list. A dependent has no user id, so the code alone is sent.
     */
    fun fetchUserHistory(code: String? = null){
        viewModelScope.launch {
            val userId = userService.getUserId() ?: if (code == null) return@launch else null

            val getHistRequest = OneWidgetOffersGetHistoryPostRequest(userId, code = code)
            val getHistBody = OneWidgetOffersGetHistoryBody(GET_HISTORY, getHistRequest)
            val result = usersRepository.getHistory(getHistBody)

            if (result is DomainResult.Empty) {
                historyItemsList.postValue(emptyList())
            } else if (result is DomainResult.Success) {
                logger.d(tag, "Get History Result received $result")
                val fetchedList = result.data.historyItems
                historyItemsList.postValue(fetchedList)
            } else if (result is DomainResult.Error) {
                logger.d(tag, "Get History Result received error $result")
                historyItemsList.postValue(emptyList())
            }
        }
    }

    /**
     * The user id is not required here: with a code it is replaced by null so the query goes by
     * code and offerId, and without one the id is sent even if it is null.
     */
    fun checkIfOfferRedeemed(offerId: Int, code: String? = null) {
        viewModelScope.launch {
            val userId = userService.getUserId()
            val finalUserId = if (code != null) null else userId

            val getHistRequest = OneWidgetOffersGetHistoryPostRequest(finalUserId, offerId = offerId, code = code)
            val getHistBody = OneWidgetOffersGetHistoryBody(GET_HISTORY, getHistRequest)
            val result = usersRepository.getHistory(getHistBody)

            if (result is DomainResult.Empty) {
                _offerRedeemed.value = false
            } else if (result is DomainResult.Success) {
                logger.d(tag, "Get History Result received $result")
                _offerRedeemed.value = result.data.historyItems.isNotEmpty()
            } else if (result is DomainResult.Error) {
                // An error leaves the flag at whatever the previous check set.
                logger.d(tag, "Get History Result received error $result")
                _offerRedeemed.value
            }
        }
    }

    /**
     * Posts nothing when the user data cannot be loaded, so a stale value from an earlier call
     * stays in place.
     */
    fun getUserCustomerInfo() {
        viewModelScope.launch {
            val getUserResult = getUserDataUseCase()
            val oneUser = getUser(getUserResult)
            if (oneUser != null) {
                val customerRank = oneUser.customerRank
                val customerIsCardOwner = oneUser.additionalFields?.customerIsCardOwner
                // Both values must be present, e.g. a rank with a null card-owner flag posts null
                // instead of a partial object.
                val userCustomerInfo = if (customerRank != null && customerIsCardOwner != null) {
                    UserCustomerInfo(
                        customerRank,
                        customerIsCardOwner
                    )
                } else null
                // The qualified name is needed because the local val userCustomerInfo shadows the
                // property.
                this@OneWidgetOffersUsersViewModel.userCustomerInfo.postValue(userCustomerInfo)
            }
        }
    }

    /**
     * Any non-success result, including Empty and Error, becomes null.
     */
    private fun getUser(result: DomainResult<OneUser>): OneUser? {
        return if (result is DomainResult.Success<OneUser>) (result as DomainResult.Success<OneUser>).data else null
    }

    /**
     * Must run before deleteDependentUser or other UserSessionHandler readers need the stored
     * dependent code, since it loads the code from preferences into that global every time it is
     * called.
     */
    internal fun generateDependentUserSessionStatus(onePreferences: OnePreferences) {
        UserSessionHandler.dependentUserCode = onePreferences.getString("DEPENDENT_USER_CODE", "")

        // The refresh only happens for a dependent session; the status itself is read from
        // UserSessionHandler and is not changed here.
        if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_DEPENDENT) {
            viewModelScope.launch {
                val userCode: String? = UserSessionHandler.dependentUserCode
                val result = if (userCode != null) this@OneWidgetOffersUsersViewModel.refreshDependentUser(userCode) else null
                // Only a successful call whose response reports success false clears the stored
                // code; Empty, Error or a true flag keep it.
                if (result is DomainResult.Success && !(result as DomainResult.Success<OneWidgetOffersLoginDependentResponse?>).data!!
                        .success
                ) {
                    // Clears the stored preference only; UserSessionHandler.dependentUserCode
                    // keeps the old code until this method loads it again.
                    onePreferences.setString("DEPENDENT_USER_CODE", "")
                }
            }
        }
    }
}
