/*
 * Builds notification channels that use the system default notification sound. prepareChannel must
 * run first, because channel() passes the cached audio attributes as they are, and they stay null
 * until then. The channels are only built here; callers must register them with
 * NotificationManager themselves.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.provider.Settings;

public final class NotificationChannelHelper {
  private static AudioAttributes audioAttributes;

  public static void prepareChannel() {
    // The attributes are built once and shared by every channel created afterwards.
    if (audioAttributes == null) {
      audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
    }
  }

  public static NotificationChannel createChannel() {
    return channel("campaigns", "Campaigns", NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel createDefaultChannel() {
    return channel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
  }

  public static NotificationChannel findChannel(final NotificationManager notificationManager) {
    // Looks up a channel by a fixed id and returns whatever NotificationManager gives back.
    return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
  }

  private static NotificationChannel channel(final String id, final String name, final int importance) {
    final var channel = new NotificationChannel(id, name, importance);
    channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
    return channel;
  }
}
