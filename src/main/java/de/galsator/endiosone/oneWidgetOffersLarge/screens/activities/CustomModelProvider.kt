/*
 * Supplies the large offer detail model by reading the shared OneDetailService detail model on
 * each call, so it returns whatever custom model was stored there last.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersDetailInfoModelLarge

internal object CustomModelProvider : () -> OneWidgetOffersDetailInfoModelLarge {
    override fun invoke(): OneWidgetOffersDetailInfoModelLarge {
        return OneDetailService.detailModel.customModel as OneWidgetOffersDetailInfoModelLarge
    }
}
