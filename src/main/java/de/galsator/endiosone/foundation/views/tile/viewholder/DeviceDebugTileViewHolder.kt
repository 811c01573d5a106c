/*
 * Builds a tile that, when clicked, collects the device's unique id and the currently stored
 * token, formats them into an email body and passes it to IntentActionViewUtils.actionEmail with a
 * fixed recipient and subject. The factory inflates the tile layout, and the constructor sets the
 * title text and installs the click listener.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import de.galsator.endiosone.foundation.device.DeviceInformation
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.foundation.views.tile.IntentActionViewUtils
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class DeviceDebugTileViewHolder private constructor(itemView: TileView, tileData: TileData) : TileViewHolder(itemView, tileData)
{

    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)

    init
    {
        titleTextView.text = itemView.context.getString(R.string.sendDebugEmail)
        // Both dependencies are looked up from the Koin root scope inside the listener, so the
        // lookup happens only on click and Koin must be started by then.
        itemView.setOnClickListener {

            // Resolve the device information and the token store lazily from the Koin root scope
            val deviceInformation: DeviceInformation by lazy(KoinPlatformTools.defaultLazyMode(),
                DeviceInformationInjector(GlobalContext.get().scopeRegistry.rootScope, null, null))
            val tokenStore: JWSTokenStore by lazy(KoinPlatformTools.defaultLazyMode(),
                JWSTokenStoreInjector(GlobalContext.get().scopeRegistry.rootScope, null, null))

            val context = itemView.context
            val stringBuilder = StringBuilder()
            stringBuilder.append(context.getString(R.string.deviceId_s, deviceInformation.getUniqueId()))
            stringBuilder.append("\n\n")
            // When readToken returns null, the safe call passes null as the format argument, so
            // the email is still composed.
            stringBuilder.append(context.getString(R.string.deviceToken_s, tokenStore.readToken()?.token))

            IntentActionViewUtils.actionEmail(context, "debug-reports@example.com",
                context.getString(R.string.debugEmailSubject), stringBuilder.toString())
        }
    }

    companion object
    {

        fun instance(context: Context, parent: ViewGroup, tileData: TileData): DeviceDebugTileViewHolder
        {
            // attachToRoot is false, so parent is used only for layout parameters and the
            // RecyclerView attaches the view itself; the layout root must be a TileView or the
            // cast throws.
            val tile: TileView = LayoutInflater.from(context).inflate(R.layout.item_device_debug, parent, false) as TileView

            return DeviceDebugTileViewHolder(tile, tileData)
        }
    }

}
