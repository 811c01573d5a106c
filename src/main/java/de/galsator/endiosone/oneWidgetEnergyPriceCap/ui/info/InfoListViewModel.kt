/*
 * Base view model for info list screens. Subclasses build the screen state and handle row taps,
 * using the shared selection provider. This class adds an icon lookup for contracts that loads
 * drawables from the application's resources.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContract
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContractSubtype
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContractTypes
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.InfoListViewStateModel

abstract class InfoListViewModel(
    private val app: Application,
    val selectionProvider: SelectionProvider,
) : StatefulViewModel<InfoListViewStateModel>(app){

    /**
     * Subclasses build the InfoListViewStateModel here.
     */
    abstract fun setState()

    /**
     * Receives the position of the tapped row in the list.
     */
    abstract fun onListItemClickListener(index: Int)

    val EpcContract.iconDrawable: Drawable?
        get() {
            // Water contracts may carry a subtype with its own icon
            val drawableRes = when {
                this.contractType == EpcContractTypes.WATER && this.subtype != null -> {
                    // An unknown subtype value falls back to the contract type's icon, and so does
                    // any contract that is not water.
                    EpcContractSubtype.fromValue(this.subtype)?.drawableRes ?: this.contractType.drawableRes
                }
                else -> {
                    this.contractType.drawableRes
                }
            }

            // No theme is passed, so theme attributes inside the drawable are not resolved.
            return ResourcesCompat.getDrawable(
                app.resources,
                drawableRes,
                null
            )
        }
}
