/*
 * A property delegate that gives a Fragment one MenuProvider, built on the first read and reused
 * after that. The provider inflates menuRes, tints each item icon with the common secondary colour
 * from Koin's root scope, then calls the optional create listener. Prepare calls run the prepare
 * listener, and item selection is passed to optionMenuCLicked, whose Boolean result is returned.
 * Both listeners are read each time their callback runs, so setting them after the first read
 * still takes effect.
 */
package de.galsator.endiosone.foundation.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.tint
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.context.GlobalContext

class OptionMenuDelegate(
    @MenuRes val menuRes: Int,
    val optionMenuCLicked: (MenuItem) -> Boolean
) : ReadOnlyProperty<Fragment, MenuProvider> {

    /**
     * Adds a listener call that will be called when the [MenuProvider.onCreateMenu] method is
     * executed.
     */
    var onCreateMenuListener: ((Menu) -> Unit)? = null

    /**
     * Adds a listener call that will be called when the [MenuProvider.onPrepareMenu] method is
     * executed.
     */
    var onPrepareMenuListener: ((Menu) -> Unit)? = null

    private var menuProvider: MenuProvider? = null

    /**
     * Resolved lazily from Koin's root scope, so Koin must be started before the first menu is
     * created.
     */
    private val colors by GlobalContext.get().inject<Colors.Common>()

    /**
     * The provider captures the thisRef from the first call, so later reads return a provider
     * bound to that first fragment.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): MenuProvider {
        var menuProvi = menuProvider

        if (menuProvi == null) {
            menuProvi = object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(menuRes, menu)

                    // Set correct iconTint
                    thisRef.run {
                        for (i in 0 until menu.size()) {
                            val item = menu.getItem(i)

                            // Icons are tinted only while the fragment has a context, and items
                            // without an icon are skipped.
                            context?.let {
                                item.icon?.tint(it, colors.secondary)
                            }
                        }
                    }

                    // Runs after inflation and tinting, so the listener sees the final, tinted
                    // items.
                    onCreateMenuListener?.invoke(menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    onPrepareMenuListener?.invoke(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return optionMenuCLicked(menuItem)
                }
            }
            menuProvider = menuProvi
        }

        return menuProvi
    }
}
