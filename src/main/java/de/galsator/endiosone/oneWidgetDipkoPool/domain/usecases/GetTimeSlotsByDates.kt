/*
 * Loads a bath's capacity entries for a date range on the IO dispatcher and drops entries whose
 * list is empty. It then finds the entry that falls on the same Berlin calendar day as the
 * selected date. The result pairs the filtered list with that entry's index, or with null when no
 * day matches.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.startOfTheDay
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.utils.DateTimeUtils
import java.util.Date

class GetTimeSlotsByDates(
  private val repository: BathRepository,
): BaseDispatcherIoUseCase<GetTimeSlotsByDates.Params, Pair<List<DateSlotModel>, Int?>>() {
  data class Params(
    val bathId: Int,
    val startDateMs: Long,
    val endDateMs: Long,
    val selectedDateMs: Long,
  )

  override suspend fun run(params: Params): DomainResult<Pair<List<DateSlotModel>, Int?>> {
    /**
     * The filter runs before the index search, so the index points into the returned list and not
     * into the raw repository data.
     */
    val bathCapacity = repository.getBathCapacity(params.startDateMs, params.endDateMs, params.bathId)
        .filter { it.list.isNotEmpty() }

    /**
     * For example, if the third kept entry is on the selected day, the index is 2. With no match,
     * indexOfFirst gives -1, which becomes null.
     */
    val indexOfIndex = bathCapacity.indexOfFirst {
      it.date.compareOnlyDates(params.selectedDateMs)
    }

    return DomainResult.Success(
      data = Pair(bathCapacity, if (indexOfIndex == -1) null else indexOfIndex)
    )
  }

  private fun Date.compareOnlyDates(time: Long): Boolean {
    val calendar = DateTimeUtils.getBerlinCalendarInstance(this.time).startOfTheDay
    val calendar2 = DateTimeUtils.getBerlinCalendarInstance(time).startOfTheDay

    return calendar == calendar2
  }
}
