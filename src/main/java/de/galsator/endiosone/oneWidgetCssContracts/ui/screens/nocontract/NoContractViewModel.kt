/*
 * View model for the no-contract screen that adds nothing of its own; it only forwards the
 * application, widget id and tile data container to BaseViewModel.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.nocontract

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel

public class NoContractViewModel(
  application: Application,
  widgetId: Long,
  tileDataContainer: TileDataContainer,
) : BaseViewModel<Void>(application, widgetId, tileDataContainer)
