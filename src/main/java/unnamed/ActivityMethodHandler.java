package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import cc.cardnest.app.MainActivity;
import cc.cardnest.app.OtaRestartActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMethodHandler implements sq {
  public final int type;
  public final MainActivity activity;

  public ActivityMethodHandler(final MainActivity activity, final int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void j(final ke call, final xh result) throws PackageManager.NameNotFoundException {
    switch (type) {
      case 0: {
        switch (call.f) {
          case "restart":
            final Integer current = (Integer) call.G("current"), next = (Integer) call.G("next");
            boolean ok = false;
            if (activity.resumed && current != null && next != null && current >= 0 && next >= 0 && !current.equals(next)) {
              // Restart at most once per installed build and version transition.
              final String uid = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).lastUpdateTime + ":" + current + ":" + next;
              final var preferences = activity.getPreferences(Context.MODE_PRIVATE);
              ok = !Intrinsics.areEqual(preferences.getString("lastOtaRestart", null), uid) && preferences.edit().putString("lastOtaRestart", uid).commit();
              if (ok) {
                final var launch = new Intent(activity.getIntent()).setClass(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                final Object campaignId = activity.lastEvent != null ? activity.lastEvent.get("campaignId") : null;
                final String event = campaignId instanceof String ? (String) campaignId : null;
                if (event != null) launch.putExtra("campaignId", event);
                try {
                  activity.startActivity(new Intent(activity, OtaRestartActivity.class).putExtra("pid", android.os.Process.myPid()).putExtra("launch", launch));
                } catch (final RuntimeException e) {
                  preferences.edit().remove("lastOtaRestart").apply();
                  ok = false;
                }
              }
            }
            result.d(ok);
            break;
          default:
            result.b();
        }
        return;
      }
      case 1: {
        switch (call.f) {
          case "deviceId":
            result.d(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            break;
          default:
            result.b();
        }
        return;
      }
      default: {
        switch (call.f) {
          case "initial":
            result.d(activity.lastEvent);
            activity.lastEvent = null;
            break;
          case "configure": {
            Map args = call.g instanceof Map ? (Map) call.g : null;
            if (args == null) {
              args = MapsKt.emptyMap();
            }
            if (!Intrinsics.areEqual(args.get("enabled"), Boolean.TRUE)) {
              activity.notificationsEnabled = false;
              result.d(Collections.singletonMap("permissionStatus", "unavailable"));
              break;
            }
            final Object appIdValue = args.get("appId");
            final String appId = appIdValue instanceof String ? (String) appIdValue : "";
            final Object apiKeyValue = args.get("apiKey");
            final String apiKey = apiKeyValue instanceof String ? (String) apiKeyValue : "";
            final Object projectIdValue = args.get("projectId");
            final String projectId = projectIdValue instanceof String ? (String) projectIdValue : "";
            final Object senderIdValue = args.get("senderId");
            final String senderId = senderIdValue instanceof String ? (String) senderIdValue : "";
            final List values = ArraysKt.asList(new String[]{appId, apiKey, projectId, senderId});
            boolean anyEmpty = false;
            for (final Object value : values) {
              if (((String) value).length() == 0) {
                anyEmpty = true;
                break;
              }
            }
            if (anyEmpty) {
              result.d(Collections.singletonMap("permissionStatus", "unavailable"));
              break;
            }
            if (gf.b().isEmpty()) {
              Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
              Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
              gf.g(activity, new tf(appId, apiKey, null, null, senderId, null, null, projectId));
            }
            final var sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.O) {
              final var notificationManager = activity.getSystemService(NotificationManager.class);
              NotificationChannelHelper.prepareChannel();
              notificationManager.createNotificationChannel(NotificationChannelHelper.createChannel());
              {
                final var existingChannel = NotificationChannelHelper.findChannel(notificationManager);
                NotificationChannelHelper.prepareChannel();
                final var defaultChannel = NotificationChannelHelper.createDefaultChannel();
                if (existingChannel != null) {
                  defaultChannel.setSound(existingChannel.getSound(), existingChannel.getAudioAttributes());
                }
                notificationManager.createNotificationChannel(defaultChannel);
              }
            }
            FirebaseMessaging.c().h(true);
            activity.reportPermissionAndToken();
            activity.pendingResult = result;
            if (sdk >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !activity.getPreferences(Context.MODE_PRIVATE).getBoolean("pushAsked", false)) {
              activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("pushAsked", true).apply();
              activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1707);
            } else {
              activity.reportPermissionAndToken();
            }
            break;
          }
          case "clear":
            activity.notificationsEnabled = false;
            activity.openedCampaigns.clear();
            if (activity.pendingResult != null) {
              activity.pendingResult.d(Collections.singletonMap("permissionStatus", "unavailable"));
            }
            activity.pendingResult = null;
            if (!gf.b().isEmpty()) {
              FirebaseMessaging.c().h(false);
              final FirebaseMessaging messaging = FirebaseMessaging.c();
              if (messaging.d.j()) {
                Tasks.forException(new IllegalStateException("API disabled. Please use {@link #unregister()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
              } else if (messaging.f() == null) {
                Tasks.forResult(null);
              } else {
                final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
                new NamedThreadFactory("Firebase-Messaging-Network-Io").newThread(new rf(messaging, taskSource, 1)).start();
              }
            }
            activity.lastEvent = null;
            activity.getSystemService(NotificationManager.class).cancelAll();
            result.d(null);
            break;
          default:
            result.b();
        }
      }
    }
  }
}
