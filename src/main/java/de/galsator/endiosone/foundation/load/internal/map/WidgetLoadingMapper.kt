/*
 * Turns each Widget into a WidgetLoadingResult by validating its metadata and resolving its
 * className through reflection. A loaded class must extend TileViewHolderProvider; the success
 * model also carries an optional deeplink destination class and activator.
 */
package de.galsator.endiosone.foundation.load.internal.map

import de.galsator.endiosone.foundation.load.model.LoadingError
import de.galsator.endiosone.foundation.load.model.WidgetLoadedModel
import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.one.widget.Widget
import de.galsator.one.widget.activator.WidgetActivatorProvider
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

internal object WidgetLoadingMapper {

    /** Mapper function to map a [Widget] to the according [WidgetLoadingResult]. */
    fun map(widget: Widget): WidgetLoadingResult {
        // The elvis operator short-circuits, so a metadata error is returned without trying to
        // load any class.
        return widget.failedChecksError() ?: widget.toResult()
    }

    fun Widget.toResult(): WidgetLoadingResult {
        return try {
            // Any exception in this block, such as a class that cannot be found, is mapped to
            // UnknownWidgetClass below.
            val clazz = Class.forName(metadata.className).kotlin

            if (clazz.isSubclassOf(TileViewHolderProvider::class)) {
                toSuccess(tileProvider = clazz as KClass<out TileViewHolderProvider>)
            } else {
                // A class that loads but is not a TileViewHolderProvider is reported as
                // ContractViolated rather than unknown.
                toError(LoadingError.ContractViolated(this))
            }
        } catch (ex: Exception) {
            toError(LoadingError.UnknownWidgetClass(this))
        }
    }

    fun Widget.toSuccess(tileProvider: KClass<out TileViewHolderProvider>) = WidgetLoadingResult.Success(
        widget = this,
        classLoaded = WidgetLoadedModel(
            widgetType = this.metadata.type,
            tileViewHolderProviderClass = tileProvider,
            deeplinkClass = getDeeplinkClass(this),
            activatorProvider = activatorClass
        )
    )

    fun Widget.toError(error: LoadingError) = WidgetLoadingResult.Error(this, error)

    /**
     * Returns null for a widget that is not a DeeplinkProvider, has no destinationClassName, or
     * names a class that fails to load; none of these turns the widget into an error.
     */
    fun getDeeplinkClass(widget: Widget): KClass<*>? = try {
        (widget as? Widget.DeeplinkProvider)?.destinationClassName?.let { className ->
            Class.forName(className).kotlin
        }
    } catch (ex: Exception) {
        null
    }

    internal val Widget.activatorClass: WidgetActivatorProvider?
        get() = (this as? Widget.ActivatorProvider)?.activatorClass

    fun Widget.failedChecksError(): WidgetLoadingResult.Error? = when {
        // Type is checked first, so a widget with both fields empty reports EmptyType.
        metadata.type.isEmpty() -> WidgetLoadingResult.Error(this, LoadingError.EmptyType(this))
        metadata.className.isEmpty() -> WidgetLoadingResult.Error(this, LoadingError.EmptyClassName(this))
        else -> null
    }
}
