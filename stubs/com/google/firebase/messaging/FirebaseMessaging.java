// Stand-in for Firebase Cloud Messaging and its push server: random tokens, pushes shown.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

import unnamed.NotificationBuilder;
import unnamed.gf;
import unnamed.z8;

public final class FirebaseMessaging {
  private final Context context;
  private volatile String token;
  public final FirebaseMessaging d = this;

  private FirebaseMessaging(Context context) {
    this.context = context;
  }

  public static FirebaseMessaging c() {
    gf app = gf.b().get(0);
    if (app.messaging == null) {
      app.messaging = new FirebaseMessaging(app.context);
    }
    return app.messaging;
  }

  public void h(boolean enabled) {
    if (enabled && token == null) {
      // In this stub the token is a random UUID made locally, unlike Firebase Cloud Messaging,
      // which obtains registration tokens from its servers.
      token = UUID.randomUUID().toString();
    }
  }

  public String f() {
    return token;
  }

  public void deleteToken() {
    token = null;
  }

  public void send(String campaignId, String title, String body) {
    if (token == null) {
      return;
    }
    NotificationBuilder builder = new NotificationBuilder(context, metaData().getString("com.google.firebase.messaging.default_notification_channel_id"));
    builder.notification.icon = android.R.drawable.sym_def_app_icon;
    builder.contentTitle = NotificationBuilder.limitLength(title);
    builder.contentText = NotificationBuilder.limitLength(body);
    builder.setStyle(new z8.BigText(body));
    var launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("campaignId", campaignId);
    builder.contentIntent = PendingIntent.getActivity(context, campaignId.hashCode(), launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    context.getSystemService(NotificationManager.class).notify(campaignId.hashCode(), builder.build());
  }

  private Bundle metaData() {
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  public boolean j() {
    return metaData().getBoolean("firebase_messaging_installation_id_enabled", false);
  }
}
