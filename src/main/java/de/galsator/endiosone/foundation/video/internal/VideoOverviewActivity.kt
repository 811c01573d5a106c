/*
 * Shows a video full screen with its own play, pause, sound and progress controls, started through
 * intent() with widget parameters and page data as extras. onResume reads the page data, loads and
 * seeks the player, starts playback, applies the stored sound state and tracks a screen view.
 * Button taps change the player and the controller icons, and each action sends an analytics event
 * through the shared trackBundle. A main-thread handler hides the controller two seconds after
 * play or a background tap. A CountDownTimer, rebuilt on every playback state change, refreshes
 * the progress bar and time text once per second.
 */
package de.galsator.endiosone.foundation.video.internal

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.ui.AppBarConfiguration
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.video.R
import de.galsator.endiosone.foundation.video.databinding.OneActivityVideoFullScreenBinding
import de.galsator.endiosone.foundation.video.util.OneVideoUtility
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
internal class VideoOverviewActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
  companion object {
    /**
     * Milliseconds that hideControllersButtons waits before it hides the controller container.
     */
    private const val HIDE_CONTROLLERS_DELAY = 2000L
    /**
     * These keys link intent(), which writes the extras, to the lazy widgetParams and pageData
     * readers, so both sides must use the same strings.
     */
    private const val EXTRA_WIDGET_PARAMS = "EXTRA_WIDGET_PARAMS"
    private const val EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS"
    private const val EXTRA_PAGE_DATA = "EXTRA_PAGE_DATA"

    // Tracking
    private const val ANALYTICS_WIDGET_NAME = "Video"
    /**
     * Each event type sets one of these values on trackBundle.contextName just before the event is
     * sent.
     */
    private const val ANALYTICS_CONTEXT_NAME_FULLSCREEN = "Vollbildansicht"
    private const val ANALYTICS_CONTEXT_NAME_PLAYED = "Video aktiv abgespielt"
    private const val ANALYTICS_CONTEXT_NAME_PAUSED = "Video pausiert"
    private const val ANALYTICS_CONTEXT_NAME_MUTED = "Ton deaktiviert"
    private const val ANALYTICS_CONTEXT_NAME_UNMUTED = "Ton aktiviert"

    /**
     * Flags are added only when intentParams supplies them. The three params objects travel as
     * Parcelable extras under the keys above.
     */
    fun intent(
      context: Context,
      intentParams: IntentParams<VideoPageInfo>
    ): Intent {
      val intent = Intent(context, VideoOverviewActivity::class.java)
      intentParams.intentFlags?.let { intent.addFlags(it) }
      intent.putExtra(EXTRA_WIDGET_PARAMS, intentParams.widgetParams)
      intent.putExtra(EXTRA_PAGE_PARAMS, intentParams.pageParams)
      intent.putExtra(EXTRA_PAGE_DATA, intentParams.data)
      return intent
    }
  }

  private lateinit var binding: OneActivityVideoFullScreenBinding

  /**
   * From API 33 the typed getter is used. Older versions use the untyped getter with a safe cast,
   * so a missing or wrongly typed extra gives null instead of throwing.
   */
  private val widgetParams by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent?.getParcelableExtra(EXTRA_WIDGET_PARAMS, WidgetParams::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent?.getParcelableExtra<Parcelable>(EXTRA_WIDGET_PARAMS) as? WidgetParams
    }
  }
  /**
   * A null result here makes loadMedia use its fallback sound state, URL and position.
   */
  private val pageData by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent?.getParcelableExtra(EXTRA_PAGE_DATA, VideoPageInfo::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent?.getParcelableExtra<Parcelable>(EXTRA_PAGE_DATA) as? VideoPageInfo
    }
  }
  private val oneVideoUtil by inject<OneVideoUtility>()
  private val colors by inject<Colors.Common>()
  /**
   * This is the only handler, so removeCallbacksAndMessages(null) in hideControllersButtons clears
   * every pending hide task.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * At most one timer is active. Each playback state change replaces it, and onPause cancels it.
   */
  private var timer: CountDownTimer? = null
  /**
   * loadMedia overwrites this from pageData on every resume, and turnSoundOn and turnSoundOff flip
   * it afterwards.
   */
  private var isSoundOn = true

  // Analytics
  private val analyticsService by inject<OneAnalyticsService>()
  /**
   * This is null when widgetParams has no tileData, and trackEvent then sends nothing. It is built
   * once, and every event reuses the same instance.
   */
  private val trackBundle by lazy {
    widgetParams?.tileData?.let { tileData ->
      TrackBundle().apply {
        widgetId = tileData.widgetId
        widgetType = tileData.widgetType
        widgetName = ANALYTICS_WIDGET_NAME
      }
    }
  }

  /**
   * binding is lateinit, so it must be inflated before initListeners reads it. Media loading waits
   * until onResume.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = OneActivityVideoFullScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initListeners()
    oneVideoUtil.registerPlayback(this, window.decorView.rootView)
  }

  private fun initListeners() {
    with(binding.customController) {
      oneViewPlayerCustomControllerPlay.setOnClickListener { playVideo() }
      oneViewPlayerCustomControllerPause.setOnClickListener { pauseVideo() }
      oneViewPlayerCustomControllerSound.setOnClickListener { onSoundOnClicked() }
      oneViewPlayerCustomControllerFullScreen.apply {
        visible()
        setOnClickListener { finish() }
      }
    }
    // A tap on the video shows the controller and restarts the two-second hide countdown.
    binding.oneActivityVideoFullScreenBackground.setOnClickListener {
      with(binding.customController) {
        viewPlayerCustomControllerContainer.visible()
        hideControllersButtons()
      }
    }
  }

  /**
   * pageData comes from the launching intent and never changes, so every resume seeks back to the
   * same stored position.
   */
  private fun loadMedia() {
    isSoundOn = pageData?.isSoundOn ?: false
    val url = pageData?.url ?: ""
    binding.oneActivityVideoFullScreenBackground.loadMedia(url, true)
    val currentVideoTime = pageData?.currentPosition ?: 0L
    binding.oneActivityVideoFullScreenBackground.seekTo(currentVideoTime)
    setProgress()
  }

  private fun setProgress() {
    with(binding.customController.oneViewPlayerCustomControllerProgress) {
      progressTintList = ColorStateList.valueOf(colors.primary)
    }
    // Every playback state emission sets the bar maximum to the duration in whole seconds and
    // builds a new timer for the time that remains.
    binding.oneActivityVideoFullScreenBackground.playbackState.observe(this) {
      val videoLength = binding.oneActivityVideoFullScreenBackground.getPlayerDuration().toSecondsInt()
      with(binding.customController) {
        oneViewPlayerCustomControllerProgress.max = videoLength
        // For example, a duration of 60000 and a position of 20000 give a 40000 ms timer that
        // ticks every 1000 ms.
        val currentTimeProgress = binding.oneActivityVideoFullScreenBackground.getPlayerDuration() -
          binding.oneActivityVideoFullScreenBackground.getPlayerPosition()
        timer?.cancel()
        timer = object : CountDownTimer(currentTimeProgress, TimeUnit.SECONDS.toMillis(1)) {
          // The tick reads the live player position rather than millisUntilFinished, so the bar
          // follows the player after a seek.
          override fun onTick(millisUntilFinished: Long) {
            oneViewPlayerCustomControllerProgress.progress =
              binding.oneActivityVideoFullScreenBackground.getPlayerPosition().toSecondsInt()
            oneViewPlayerCustomControllerProgressText.text = getString(
              R.string.one_video_progress_format,
              binding.oneActivityVideoFullScreenBackground.getPlayerPosition().getTimeString(),
              binding.oneActivityVideoFullScreenBackground.getPlayerDuration().getTimeString()
            )
          }

          override fun onFinish() {}
        }
        // The old timer is already cancelled, so when a state change leaves the player stopped, no
        // timer runs until playback resumes.
        if (binding.oneActivityVideoFullScreenBackground.isPlaying()) {
          timer?.start()
        }
      }
    }
  }

  /**
   * For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds as the format arguments.
   */
  private fun Long.getTimeString() = getString(
    R.string.one_video_progress_time_format,
    TimeUnit.MILLISECONDS.toMinutes(this),
    TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1)
  )

  /**
   * Integer division truncates, so 1999 ms becomes 1.
   */
  private fun Long.toSecondsInt() = (this / TimeUnit.SECONDS.toMillis(1)).toInt()

  /**
   * The player is loaded and started first, and the sound state is applied afterwards, so the
   * player's mute state and the icon match isSoundOn.
   */
  override fun onResume() {
    super.onResume()
    binding.oneActivityVideoFullScreenBackground.setResizeMode(ResizeMode.RESIZE_MODE_FIXED_WIDTH)
    loadMedia()
    playVideo()
    if (isSoundOn) {
      turnSoundOn()
    } else {
      turnSoundOff()
    }
    trackEvent(ANALYTICS_CONTEXT_NAME_FULLSCREEN, EventType.SCREEN_VIEW)
  }

  /**
   * Cancelling here stops the progress from updating while the activity is paused.
   */
  override fun onPause() {
    timer?.cancel()
    super.onPause()
  }

  /**
   * The branch depends on the current isSoundOn, and each tap flips it through turnSoundOn or
   * turnSoundOff.
   */
  private fun onSoundOnClicked() {
    if (isSoundOn) {
      turnSoundOff()
      trackEvent(ANALYTICS_CONTEXT_NAME_MUTED, EventType.OPTIONAL_INTERACTION)
    } else {
      turnSoundOn()
      trackEvent(ANALYTICS_CONTEXT_NAME_UNMUTED, EventType.OPTIONAL_INTERACTION)
    }
  }

  private fun turnSoundOn() {
    isSoundOn = true
    binding.customController.oneViewPlayerCustomControllerSound.setImageDrawable(
      ContextCompat.getDrawable(
        this,
        R.drawable.one_video_ic_volume_on
      )
    )
    binding.oneActivityVideoFullScreenBackground.unmutePlayer()
  }

  private fun turnSoundOff() {
    isSoundOn = false
    binding.customController.oneViewPlayerCustomControllerSound.setImageDrawable(
      ContextCompat.getDrawable(
        this,
        R.drawable.one_video_ic_volume_off
      )
    )
    binding.oneActivityVideoFullScreenBackground.mutePlayer()
  }

  /**
   * onResume also calls this, so every resume records a played event and schedules the controller
   * to hide.
   */
  private fun playVideo() {
    with(binding.oneActivityVideoFullScreenBackground) {
      startPlayer()
      with(binding.customController) {
        oneViewPlayerCustomControllerPlay.invisible()
        oneViewPlayerCustomControllerPause.visible()
      }
    }
    trackEvent(ANALYTICS_CONTEXT_NAME_PLAYED, EventType.OPTIONAL_INTERACTION)
    hideControllersButtons()
  }

  /**
   * Pausing schedules no new hide, but a hide that is already pending still runs.
   */
  private fun pauseVideo() {
    with(binding.oneActivityVideoFullScreenBackground) {
      pausePlayer()
      with(binding.customController) {
        oneViewPlayerCustomControllerPlay.visible()
        oneViewPlayerCustomControllerPause.invisible()
      }
    }
    trackEvent(ANALYTICS_CONTEXT_NAME_PAUSED, EventType.OPTIONAL_INTERACTION)
  }

  /**
   * Pending tasks are removed before posting again, so the latest call restarts the full
   * two-second delay.
   */
  private fun hideControllersButtons() {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
      binding.customController.viewPlayerCustomControllerContainer.invisible()
    }, HIDE_CONTROLLERS_DELAY)
  }

  /**
   * contextName is overwritten on the shared bundle before each send, and the bundle goes out in a
   * single-entry map keyed by the event type.
   */
  private fun trackEvent(
    name: String? = null,
    type: EventType
  ) {
    trackBundle?.apply {
      contextName = name
      analyticsService.trackEvent(mapOf(type to this))
    }
  }
}
