// Stand-ins for androidx notification style and builder helper.
package unnamed;

import android.app.Notification;
import android.os.Build;

public abstract class z8 {
  public NotificationBuilder a;

  abstract void a(zx helper);

  abstract String b();

  public static final class BigText extends z8 {
    private final CharSequence text;

    public BigText(CharSequence text) {
      this.text = NotificationBuilder.limitLength(text);
    }

    @Override
    void a(zx helper) {
      new Notification.BigTextStyle(helper.g).bigText(text);
    }

    @Override
    String b() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
  }
}

final class zx {
  final NotificationBuilder h;
  final Notification.Builder g;

  zx(NotificationBuilder builder) {
    h = builder;
    Notification.Builder g = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(builder.context, builder.channelId) : new Notification.Builder(builder.context);
    // Copies only these fields, whereas androidx's builder helper also carries actions, extras,
    // priority, flags and more.
    g.setWhen(builder.notification.when).setSmallIcon(builder.notification.icon).setContentTitle(builder.contentTitle).setContentText(builder.contentText)
        .setContentIntent(builder.contentIntent).setNumber(builder.number);
    if (builder.largeIcon != null) {
      g.setLargeIcon(builder.largeIcon.b);
    }
    this.g = g;
  }
}
