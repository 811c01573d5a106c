/*
 * Sets up the process at start: onCreate starts Koin with the foundation modules plus the app
 * modules, gives Coil's app-wide image loader the shared OkHttpClient, then initializes MapsCore,
 * registers the push notification channel and attaches the
 * app-rating lifecycle observer to the process lifecycle. The class is passed to those modules as
 * the FoundationContext, supplying the config id, endpoints and notification icon, and it also
 * serves as the FontRepository. Koin has to be started here before any component injects from the
 * global context.
 */
package de.galsator.endiosone

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ProcessLifecycleOwner

import coil.Coil
import coil.ImageLoader

import de.galsator.endionsone.foundation.onecoreapprating.internal.AppRatingLifecycleObserver
import de.galsator.endiosone.foundation.appconfig.configFromJson
import de.galsator.endiosone.foundation.core.config.FoundationConfig
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.di.modules
import de.galsator.endiosone.foundation.di.silent
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.internal.di.appModules

import io.ralmetra.mapscore.MapsCore

import okhttp3.OkHttpClient

import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger

class GalsatorOneApplication: Application(), FoundationContext, FontRepository {
        var isDevelopment = false
        override val showDebugTile = false
        override val configId: String = CONFIG_ID
        /**
         * Evaluated once during construction, while isDevelopment still holds false, so both
         * endpoints take the second branch; setting isDevelopment afterwards does not change them.
         */
        override val configUrl: String = if (isDevelopment) "https://api-test.galsator.one" else "https://api.galsator.one"
        override val contentHubUrl: String = if (isDevelopment)"https://contenthub-test.galsator.one" else "https://contenthub.galsator.one"
        override val notificationIcon: Int = R.drawable.ic_notification

        private val TAG = "GalsatorOneApplication"
        /**
         * Set during construction from silent(), so it already exists when initFoundation reads
         * consoleLogging.
         */
        var config: FoundationConfig = configLogging()
        var interceptHosts = true

        /**
         * Read from the bundled asset and parsed on first access, which happens when
         * initFoundation passes it to the foundation modules.
         */
        internal val localConfig: MainContainerModel by lazy {
                val jsonStr = resources.assets.open("test_app_config.json").bufferedReader().use {
                        it.readText()
                }
                configFromJson(jsonStr)
        }

        companion object {
                const val PUSH_CHANNEL_NAME = "galsatorOnePush"
                const val CONFIG_ID = "119"
                const val DEBUG_CONFIG_ID = "119"
                const val FLAVOR_DEVELOP = "develop"
        }
        override fun onCreate() {
                enableStrictMode()
                super.onCreate()
                Log.d(TAG, "0.1.0 from 31.03.2025 13:56:35")

                initFoundation()
                Coil.setImageLoader(ImageLoader.Builder(this).okHttpClient { get<OkHttpClient>() }.build())
                MapsCore.initialize()

                createNotificationChannel()
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppRatingLifecycleObserver())
        }

        private fun createNotificationChannel() {
                // Notification channels exist only from Android O onward; on older versions
                // nothing is registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val name = PUSH_CHANNEL_NAME
                        val descriptionText = ""
                        // The id is fixed, so running this on every start finds the channel
                        // already registered rather than adding a second one.
                        val mChannel = NotificationChannel("de.galsator.one.pushchannel.general", name, importance)
                        mChannel.description = descriptionText
                        // Register the channel with the system; you can't change the importance
                        // or other notification behaviors after this
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(mChannel)
                }
        }

        private fun initFoundation() {
                Log.d(TAG, "Init Foundation Modules")
                // Koin's own log output goes to logcat only when consoleLogging is set; otherwise
                // it is discarded.
                val koinLogger: Logger = if (config.consoleLogging) AndroidLogger() else EmptyLogger()
                startKoin {
                        logger(koinLogger)
                        androidContext(this@GalsatorOneApplication)
                        // The foundation modules come first and the app modules are appended after
                        // them; the flags and the local config are passed through to the
                        // foundation module builder.
                        modules(modules(this@GalsatorOneApplication, config, interceptHosts, isDevelopment, localConfig) + appModules())
                }
                Log.d(TAG, "Foundation Initialized")
        }

        private fun configLogging() = silent()


        private fun enableStrictMode() {}

        override val fontRegular: Typeface get() = getFont(R.font.regular)
        /**
         * Italic and light italic both come from the default system face, and black uses its bold
         * style rather than a bundled font.
         */
        override val fontItalic: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        override val fontLightItalic: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        override val fontBold: Typeface get() = getFont(R.font.bold)
        override val fontBlack: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        /**
         * Falls back to Typeface.DEFAULT both when ResourcesCompat returns null and when loading
         * throws, logging the resource id in the latter case, so callers always get a non-null
         * face.
         */
        private fun getFont(font: Int): Typeface =
                try {
                        ResourcesCompat.getFont(this, font) ?: Typeface.DEFAULT
                } catch (e: Exception) {
                        Log.e(TAG, "Failed to load Font with FontRes $font", e)
                        Typeface.DEFAULT
                }

}
