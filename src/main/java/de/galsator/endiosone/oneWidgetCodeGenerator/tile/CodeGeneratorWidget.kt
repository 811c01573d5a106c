/*
 * Registers the code generator with the widget framework. Its metadata names the tile provider
 * class and the type string, and its deeplinks are routed by class name to the deeplinking class.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.tile

import de.galsator.one.widget.Widget

class CodeGeneratorWidget : Widget, Widget.DeeplinkProvider {

    companion object {
        const val CODE_GENERATOR_TYPE = "one_widget_code_generator"
        const val CODE_GENERATOR_WIDGET_NAME = "Code Generator"
    }

    override val metadata = Widget.Metadata(
        de.galsator.endiosone.oneWidgetCodeGenerator.tile.CodeGeneratorTileProvider::class.java.name,
        CODE_GENERATOR_TYPE,
        "1.0.17",
        "Example Author"
    )

    override val destinationClassName: String = CodeGeneratorDeeplinking::class.java.name

}
