/*
 * Implements BathRepository on top of a Retrofit BathService, where each method makes one endpoint
 * call. A response that is not successful becomes a retrofit2.HttpException, so callers must
 * handle it. Otherwise the body's data field is cast to the expected type and its entities are
 * mapped to UI models. A null body or null data gives an empty list or an empty string.
 * verifyPurchase differs: it never inspects the body and turns the status into a Boolean instead
 * of throwing.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.repository

import de.galsator.endiosone.oneWidgetDipkoPool.data.api.BathService
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.bath.BathEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.payment.VerifyPurchaseRequest
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.slots.DateSlotEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketTypeEntity
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel
import retrofit2.HttpException

class BathRepositoryImpl(private val bathService: BathService) : BathRepository {

    override suspend fun getUserTickets(): List<TicketEntity> {
        val response = bathService.getUserTickets()

        // The status is checked before the body is read; HttpException keeps the response so the
        // code and error body stay available to the caller.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val body = response.body()
        // Because of generic erasure, the cast only checks that data is a List or null, not what
        // its elements are. Null falls through to emptyList().
        return body?.data as List<TicketEntity>? ?: emptyList()
    }

    override suspend fun getBathList(): List<BathModel> {
        val response = bathService.getBathList()

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val body = response.body()
        // Each BathEntity maps one-to-one to a BathModel, keeping the server's order.
        return (body?.data as List<BathEntity>?)?.map { it.mapToBathModel() } ?: emptyList()
    }

    override suspend fun getBathCapacity(startDate: Long, endDate: Long, bathId: Int): List<DateSlotModel> {
        // The date range and bath id pass through to the service unchanged.
        val response = bathService.getBathCapacity(startDate, endDate, bathId)

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val body = response.body()
        // Capacity entities are mapped per day; an absent data field yields no days rather than an
        // error.
        return (body?.data as List<DateSlotEntity>?)?.map { it.mapToDateSlotModel() } ?: emptyList()
    }

    override suspend fun getBathTickets(bathId: Int): List<TicketSelectedModel> {
        val response = bathService.getBathTickets(bathId)

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val body = response.body()
        return (body?.data as List<TicketTypeEntity>?)?.map { it.mapToTicketSelectedModel() } ?: emptyList()
    }

    override suspend fun getPurchaseTicketUrl(purchaseModel: PurchaseModel): String {
        val response = bathService.getPurchaseTicketUrl(purchaseModel)

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val body = response.body()
        // A null body or null data gives "", and data that is not a String throws
        // ClassCastException.
        return body?.data as String? ?: ""
    }

    /**
     * Only the status matters here: any non-successful response returns false instead of throwing.
     */
    override suspend fun verifyPurchase(purchaseId: Int): Boolean {
        val response = bathService.verifyPurchase(VerifyPurchaseRequest(purchaseId))
        return response.isSuccessful
    }
}
