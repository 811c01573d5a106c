/*
 * Holds the payment amount chosen on the edit-payment screen, exposed read-only as LiveData, plus
 * a step size. Assigning editPaymentModel seeds the amount from its current payment, but only
 * while no amount has been set yet.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPayment

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentModel

class EditPaymentFragmentViewModel(app: Application) : AndroidViewModel(app) {

    internal var adjustmentSteps = 1f

    private val _userSetPayment = MutableLiveData(NEW_PAYMENT_DEFAULT_VALUE)

    internal val userSetPayment: LiveData<Float> = _userSetPayment

    internal var editPaymentModel = EditPaymentModel.dummyEditPaymentModel()
        set(value) {
            field = value
            // Only adopt the model's current payment while the user has not set a value yet
            if (_userSetPayment.value == NEW_PAYMENT_DEFAULT_VALUE) _userSetPayment.value = field.currentPayment
        }

    internal fun onPaymentChanged(newPaymentValue: Float) {
        _userSetPayment.value = newPaymentValue
    }

    private companion object {
        /**
         * Sentinel for "no amount yet". A user entry of exactly -1 would still let the next model
         * assignment replace it.
         */
        const val NEW_PAYMENT_DEFAULT_VALUE = -1F
    }
}
