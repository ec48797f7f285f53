package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
  private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

  public static CharSequence limitLength(final CharSequence charSequence) {
    return charSequence != null && charSequence.length() > MAX_CHARSEQUENCE_LENGTH ? charSequence.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : charSequence;
  }

  public final Context context;

  public final Notification notification = new Notification();
  public CharSequence contentTitle;
  public CharSequence contentText;
  public PendingIntent contentIntent;
  public Bundle extras;
  public IconCompat largeIcon;
  public z8 style;
  public int number;
  public String channelId;
  public final boolean groupSummary;
  public boolean showWhen;
  public boolean localOnly;
  public final ArrayList actions = new ArrayList<>();
  public final ArrayList invisibleActions = new ArrayList<>();
  public int color;
  public int priority;
  public int visibility;
  public final ArrayList people;
  public final ArrayList wearableActions;

  public NotificationBuilder(final Context context, final String channelId) {
    wearableActions = new ArrayList<>();
    showWhen = true;
    localOnly = false;
    color = 0;
    priority = 0;
    this.context = context;
    this.channelId = channelId;
    notification.when = System.currentTimeMillis();
    notification.audioStreamType = Notification.STREAM_DEFAULT;
    visibility = 0;
    people = new ArrayList<>();
    groupSummary = true;
  }

  public final Notification build() {
    final var helper = new zx(this);
    final var builder = helper.h;
    final var style = builder.style;
    if (style != null) {
      style.a(helper);
    }
    final var notification = helper.g.build();
    if (style != null && notification.extras != null) {
      notification.extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.b());
    }
    return notification;
  }

  public final void setLargeIcon(final Bitmap icon) {
    final IconCompat result;
    {
      if (icon == null) {
        result = null;
      } else {
        var bitmap = icon;
        // Older platforms do not scale large icons down themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
          final var res = context.getResources();
          final var maxWidth = res.getDimensionPixelSize(2131034120);
          final var maxHeight = res.getDimensionPixelSize(2131034119);
          if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            final var ratio = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()), (double) maxHeight / Math.max(1, bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * ratio), (int) Math.ceil(bitmap.getHeight() * ratio), true);
          }
        }
        result = new IconCompat(1);
        result.b = bitmap;
      }
    }
    largeIcon = result;
  }

  public final void setStyle(final z8 style) {
    if (this.style != style) {
      this.style = style;
      if (style.a != this) {
        style.a = this;
        setStyle(style);
      }
    }
  }
}
