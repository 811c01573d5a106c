/*
 * Loads invoice groups from the repository and maps them into UI group models, wrapping the
 * outcome in a DomainResult. HTTP failures become domain errors, an empty repository list becomes
 * Empty, and anything else becomes Success.
 */
package de.galsator.endiosone.oneWidgetInvoices2.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.oneWidgetInvoices2.domain.repository.InvoicesRepository
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import retrofit2.HttpException

class GetInvoicesListUseCase(
    private val invoicesRepository: InvoicesRepository,
) {

    suspend fun run(isMock: Boolean, mockCase: Int): DomainResult<List<GroupInvoiceModel>> {
        val invoices = try {
            invoicesRepository.getInvoices(isMock, mockCase)
        } catch (error: HttpException) {
            return error.asDomainError()
        }

        return try {
            // Each group keeps only invoices passing isInvoicePdfNotEmpty, and a null invoice list
            // becomes empty. Groups stay even when all their invoices are filtered out, so a
            // single such group still gives Success.
            invoices.takeIf { it.isNotEmpty() }?.map { group ->
                GroupInvoiceModel(
                    label = group.label,
                    addressLabel = group.addressLabel,
                    invoices = group.invoices?.filterTo(ArrayList()) { it.isInvoicePdfNotEmpty() } ?: ArrayList(),
                )
            }.takeIf { groupedInvoices ->
                groupedInvoices.isNullOrEmpty().not()
            }?.let { groupedInvoices ->
                DomainResult.Success(data = groupedInvoices)
            } ?: DomainResult.Empty(ArrayList())
        } catch (error: HttpException) {
            error.asDomainError()
        }
    }
}
