/*
 * Text-command harness that launches MainActivity under Robolectric and feeds it engine calls,
 * permission outcomes, incoming pushes and taps. start() reads the "campaign" and "calls" system
 * properties, so a script can run outside the tests. run splits on ';' and idles the main looper
 * after each command, so posted handler work finishes before the next one. Every engine answer is
 * appended to the shared answers list.
 */
package cc.cardnest.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.xh;

@RunWith(RobolectricTestRunner.class)
public class Start {
  static final ArrayList<Object> answers = new ArrayList<>();
  static ActivityController<MainActivity> controller;

  @Test
  public void start() {
    launch(System.getProperty("campaign"));
    run(System.getProperty("calls", ""));
  }

  static void launch(String campaignId) {
    var app = RuntimeEnvironment.getApplication();
    // A new random hex android_id on each launch means a deviceId answer can be checked against
    // the value just stored.
    Settings.Secure.putString(app.getContentResolver(), "android_id", Long.toHexString(System.nanoTime()));
    var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup() drives the activity through create, start and resume, so the handlers are registered
    // and resumed is true.
    controller = Robolectric.buildActivity(MainActivity.class, campaignId == null ? intent : intent.putExtra("campaignId", campaignId)).setup();
  }

  static void run(String commands) {
    for (var command : commands.split(";")) {
      if (!command.isBlank()) {
        send(command.trim());
        ShadowLooper.idleMainLooper();
      }
    }
  }

  static void send(String command) {
    // For example, "restart restart current=1 next=2" targets channel cardnest/restart with method
    // restart and args {current=1, next=2}.
    var words = command.split(" +");
    var args = new HashMap<String, Object>();
    for (var word : words) {
      var pair = word.split("=", 2);
      if (pair.length == 2) {
        // Values matching an optional minus and digits become Integer (a value beyond int range
        // throws), true/false become Boolean, and anything else stays a String. The limit of 2
        // keeps any further '=' in the value.
        args.put(pair[0], pair[1].matches("-?\\d+") ? Integer.valueOf(pair[1]) : pair[1].matches("true|false") ? Boolean.valueOf(pair[1]) : pair[1]);
      }
    }
    var activity = controller.get();
    if (words[0].matches("grant|deny")) {
      var request = shadowOf(activity).getLastRequestedPermission();
      if (words[0].equals("grant")) {
        // Granting in the shadow application makes later checkSelfPermission calls succeed. Denial
        // leaves the permission ungranted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
      }
      // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {words[0].equals("grant") ? 0 : -1});
    } else if (words[0].equals("receive")) {
      FirebaseMessaging.c().send((String) args.get("id"), (String) args.get("title"), (String) args.get("body"));
    } else if (words[0].equals("tap")) {
      var shown = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
      // Taps the most recently posted notification by delivering the intent saved in its
      // PendingIntent.
      controller.newIntent(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
    } else {
      // Arguments are null, not an empty map, when the command has no key=value words, as in "push
      // initial".
      activity.call("cardnest/" + words[0], words[1], args.isEmpty() ? null : args, new xh() {
        @Override
        public void d(Object value) {
          answers.add(value);
          System.out.println(command + " -> " + value);
        }

        @Override
        public void b() {
          // An unimplemented method is recorded as the text "not implemented".
          d("not implemented");
        }
      });
    }
  }
}
