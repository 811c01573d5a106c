package de.galsator.endiosone.oneWidgetBankData2.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.BankDataEditResponse
import de.galsator.endiosone.oneWidgetBankData2.domain.models.BankDataEditModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.CustomerModel

/**
 *
 * Domain repository use cases contract.
 *
 */
interface CustomerRepository {

    /**
     *
     * Client that loads every group a given [Customer] is a member of.
     *
     * @param mock                         Debug property.
     * @param mockCase                               Debug property.
     *
     */
    suspend fun getGroups(
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<CustomerModel>

    /**
     *
     * Client that updates given [Customer] iban and bank data.
     *
     * @param mock                       Debug property.
     * @param mockCase                             Debug property.
     * @param editModel                             BankDataEdit model.
     *
     */
    suspend fun editIbanBankData(
        mock: Boolean,
        mockCase: Int,
        editModel: BankDataEditModel,
    ): DomainResult<BankDataEditResponse>
}
