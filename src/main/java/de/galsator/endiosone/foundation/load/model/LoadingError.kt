/*
 * Describes why a widget could not be loaded, with one subclass per cause. Each subclass carries
 * the widget and a readable message built from its metadata type and className.
 */
package de.galsator.endiosone.foundation.load.model

import de.galsator.one.widget.Widget

/**
 * The message is built once, in each subclass constructor, and stored. WidgetLoadingResult.Error
 * returns it as its toString.
 */
sealed class LoadingError(
    val widget: Widget,
    val message: String
) {
    class EmptyType(
        widget: Widget
    ): LoadingError(
        widget,
        "\nWidget with type=${widget.metadata.type} and className=${widget.metadata.className} " +
                "couldn't be loaded. Reason: Empty type."
    )

    class EmptyClassName(
        widget: Widget
    ): LoadingError(
        widget,
        "\nWidget with type=${widget.metadata.type} and className=${widget.metadata.className} " +
                "couldn't be loaded. Reason: Empty class name."
    )

    class UnknownWidgetClass(
        widget: Widget
    ): LoadingError(
        widget,
        "\nWidget with type=${widget.metadata.type} and className=${widget.metadata.className} " +
                "couldn't be loaded. Reason: Unknown class name." +
                "Did you declare the dependency in your build.gradle?"
    )

    /**
     * Used when className names a class that does not implement TileViewHolderProvider, the type
     * WidgetLoadedModel requires for tileViewHolderProviderClass.
     */
    class ContractViolated(
        widget: Widget
    ): LoadingError(
        widget = widget,
        "\nWidget with type=${widget.metadata.type} and className=${widget.metadata.className} " +
                "couldn't be loaded. Reason: className references class, that is not implementing " +
                "TileViewHolderProvider." +
                "To be loaded & used in the app widget must provide reference to the inheritor of " +
                "TileViewHolderProvider in metadata.className."
    )
}
