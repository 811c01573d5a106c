/*
 * Koin module for video playback: an unnamed Kohii singleton, a second singleton resolved by name
 * for screen background videos, and OneVideoUtility.
 */
package de.galsator.endiosone.foundation.video.di

import de.galsator.endiosone.foundation.video.util.KohiiProvider
import de.galsator.endiosone.foundation.video.util.OneVideoUtility
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object OneVideoProvider {
    val koinModule = module {

        single {
            KohiiProvider.get(androidContext())
        }

        // Separate Kohii instance for screen background videos
        single(named("SCREEN_BACKGROUND_VIDEO_PLAYER_POOL")) {
            KohiiProvider.get(androidContext())
        }

        // factory builds a new OneVideoUtility for every injection, unlike the two singletons
        // above.
        factory<OneVideoUtility> {
            OneVideoUtility()
        }

    }
}
