/*
 * Handles Firebase Cloud Messaging callbacks for new registration tokens and incoming messages. A
 * new token is stored locally when it differs from the stored one, and is sent to the server in
 * the background only when a JWS token is present. A message with a notification payload becomes a
 * system notification, and tapping it opens MainActivity with the message's data as extras. Each
 * shown notification takes a fresh id from a shared counter, so new notifications are added beside
 * earlier ones.
 */
package de.galsator.endiosone.internal

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.device.model.PushTokenStore
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.domain.usecase.register.firebase.UpdateFirebaseTokenUseCase
import de.galsator.endiosone.foundation.main.ui.activity.MainActivity
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.internal.assets.OneAssetService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

internal class OneFirebaseMessagingService : FirebaseMessagingService() {
  /**
   * These are resolved lazily from the global Koin container on first access, so Koin must be
   * started before any callback reaches this service.
   */
  private val tokenStore: PushTokenStore by GlobalContext.get().inject()
  private val jwsStore: JWSTokenStore by GlobalContext.get().inject()
  private val logger: OneLogger by GlobalContext.get().inject()
  private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase by GlobalContext.get().inject()
  private val assetService: OneAssetService by GlobalContext.get().inject()

  private val context = this

  private val tag = OneFirebaseMessagingService::class.java.simpleName

  override fun onNewToken(newToken: String) {
    logger.i(tag, "PUSHTOKEN: $newToken")
    val oldToken = tokenStore.readToken()
    val pushToken = PushToken(newToken)

    if (pushToken != oldToken) {
      tokenStore.storeToken(pushToken)
      if (jwsStore.isPresent()) {
        updateToken(pushToken = pushToken)
      }
    }
  }

  private fun updateToken(pushToken: PushToken) {
    // The coroutine runs in a new IO scope that is not tied to the service's lifecycle, and its
    // outcome is only logged.
    CoroutineScope(Dispatchers.IO).launch {
      val result = updateFirebaseTokenUseCase.execute(pushToken)
      when (result) {
        is DomainResult.Success -> logger.d(tag, "Token updated on Server")
        is DomainResult.Error.Network -> logger.e(tag, "Failed to send token to Server due to Network error: ${result.httpException}")
        is DomainResult.Error -> logger.e(tag, "Failed to send token to Server ${result.throwable}")
        is DomainResult.Empty -> logger.d(tag, "Token sent to Server, no token returned")
      }
    }
  }

  override fun onMessageReceived(message: RemoteMessage) {
    logger.d(tag, "Push: onMessageReceived -> $message")
    val pendingIntent = message.toPendingIntent()
    // Data-only messages have no notification block, so they post nothing here.
    message.notification?.let { notification ->
      val builder = builder(notification, pendingIntent)
      builder?.show()
    }
  }

  private fun RemoteMessage.toMainActivityIntent(): Intent {
    logger.d(tag, "Push: Message.data: $data")
    val intent = Intent(context, MainActivity::class.java)
    val extras = this.toBundle()
    intent.putExtras(extras)
    // A new task is needed because the activity is started from a service, which is not an
    // activity context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
  }

  private fun RemoteMessage.toPendingIntent(): PendingIntent {
    return PendingIntent.getActivity(
      context,
      NotificationID.id,
      this.toMainActivityIntent(),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun builder(
    notification: RemoteMessage.Notification,
    pendingIntent: PendingIntent
  ): NotificationCompat.Builder? {
    // On Android 8 and later, the notification appears only if a channel with this id has been
    // registered.
    val channelID = "de.galsator.one.pushchannel.general"
    val builder = NotificationCompat.Builder(context, channelID)
    builder.priority = NotificationCompat.PRIORITY_DEFAULT
    builder.setSmallIcon(assetService.getNotificationIcon())
    builder.setContentTitle(notification.title)
    builder.setContentText(notification.body)
    builder.setContentIntent(pendingIntent)
    // The big-text style lets a long body expand past the single line shown when collapsed.
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
    builder.setAutoCancel(true)
    return builder
  }

  private fun NotificationCompat.Builder.show() {
    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.notify(NotificationID.id, this.build())
  }

  object NotificationID {
    /**
     * Ids start at 1, then 2, 3, and so on, and the atomic increment keeps them distinct across
     * threads.
     */
    private val counter = AtomicInteger(0)
    val id: Int
      get() = counter.incrementAndGet()
  }
}
