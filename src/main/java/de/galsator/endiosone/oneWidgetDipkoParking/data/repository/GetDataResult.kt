/*
 * Unlike the sibling calls, wraps api.getData() in executeSafe and returns that result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.foundation.utils.executeSafe

internal suspend fun DipkoParkingRepositoryImpl.getDataResult() =
    executeSafe { api.getData() }
