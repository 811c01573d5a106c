/*
 * Lists a fixed set of coastal spots, each constant overriding the abstract methods below to
 * supply its display string resource and a latitude and longitude in decimal degrees. Adding a
 * spot means writing all three overrides, or the enum will not compile.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.model

import androidx.annotation.StringRes
import de.galsator.endiosone.oneWidgetWindAndSurf.R

/**
 * apiName is a separate lower-case key, so renaming a constant or reordering entries leaves it
 * unchanged.
 */
enum class Region(val apiName: String) {
    FOEHR_SUED("foehr_sued") {
        @StringRes
        override fun resourceName():Int = R.string.region_foehr_sued

        override fun latitude(): Double {
            return 54.693131
        }

        override fun longitude(): Double {
            return 8.575020
        }
    },
    FOEHR_WYK("foehr_wyk") {
        @StringRes
        override fun resourceName():Int = R.string.region_foehr_wyk

        override fun latitude(): Double {
            return 54.715495
        }

        override fun longitude(): Double {
            return 8.395456
        }
    },
    SYLT_HOERNUM("sylt_hoernum") {
        @StringRes
        override fun resourceName():Int = R.string.region_sylt_hoernum

        override fun latitude(): Double {
            return 54.779043
        }

        override fun longitude(): Double {
            return 8.307063
        }
    },
    SYLT_LIST("sylt_list") {
        @StringRes
        override fun resourceName():Int = R.string.region_sylt_list

        override fun latitude(): Double {
            return 55.028490
        }

        override fun longitude(): Double {
            return 8.370085
        }
    },
    SYLT_WESTERLAND("sylt_westerland") {
        @StringRes
        override fun resourceName():Int = R.string.region_sylt_westerland

        override fun latitude(): Double {
            return 54.910951
        }

        override fun longitude(): Double {
            return 8.376294
        }
    };

    /**
     * Returns a string resource id, not text; resolve it through a Context before showing it.
     */
    @StringRes
    abstract fun resourceName():Int

    abstract fun latitude(): Double

    /**
     * The coordinate pair is a Double, matching the weather call's latitude and longitude
     * parameters.
     */
    abstract fun longitude(): Double
}
