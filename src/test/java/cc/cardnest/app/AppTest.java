/*
 * Robolectric tests that drive MainActivity through Start's text commands. They compare the
 * answers collected in Start.answers and check side effects on notifications, the process,
 * permissions and the gf app list. Both lists are static, so reset empties them before each test.
 * answers() launches, runs the commands and masks tokens, which lets outputs be compared as
 * literal strings.
 */
package cc.cardnest.app;

import static cc.cardnest.app.Start.answers;
import static cc.cardnest.app.Start.controller;
import static cc.cardnest.app.Start.launch;
import static cc.cardnest.app.Start.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import unnamed.NotificationBuilder;
import unnamed.gf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private static final String CONFIGURE = "push configure enabled=true appId=a apiKey=k projectId=p senderId=s";

  @Before
  public void reset() {
    answers.clear();
    gf.b().clear();
  }

  private static String answers(String campaignId, String commands) {
    launch(campaignId);
    run(commands);
    // The stub token is a 36-character UUID, so "{permissionStatus=granted, token=<uuid>}" becomes
    // "{permissionStatus=granted, token}".
    return answers.toString().replaceAll("token=[0-9a-f-]{36}", "token");
  }

  private static NotificationManager notifications() {
    return controller.get().getSystemService(NotificationManager.class);
  }

  @Test
  public void deviceIdIsAnsweredOnTheMainThread() {
    launch(null);
    Start.send("device deviceId");
    // send alone does not idle the main looper, and the test expects no answer yet. run idles the
    // looper, so the answer is recorded only then.
    assertTrue(answers.isEmpty());
    run("device deviceId");
    assertEquals(Settings.Secure.getString(controller.get().getContentResolver(), "android_id"), answers.get(0));
  }

  @Test
  public void unknownMethodsAreNotImplemented() {
    assertEquals("[not implemented, not implemented, not implemented]", answers(null, "restart reboot; device model; push subscribe"));
  }

  @Test
  public void initialAnswersTheOpeningCampaignOnce() {
    answers("c1", "push initial; push initial");
    // The first run, launched with c1, records {campaignId=c1} and then null. The second launch
    // has no campaign and the list is not cleared, so a third entry, null, is appended.
    assertEquals("[{campaignId=c1}, null, null]", answers(null, "push initial"));
  }

  @Test
  public void restartRelaunchesOncePerTransition() {
    launch(null);
    controller.newIntent(new Intent().putExtra("campaignId", "c2"));
    run("restart restart current=1 next=2");
    // Building OtaRestartActivity from the intent MainActivity started should kill this pid and
    // start a fresh task. That task's intent carries the campaign from the latest intent, c2.
    var launch = shadowOf(Robolectric.buildActivity(OtaRestartActivity.class, shadowOf(controller.get()).getNextStartedActivity()).create().get()).getNextStartedActivity();
    assertTrue(ShadowProcess.wasKilled(Process.myPid()) && launch.getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) && launch.getStringExtra("campaignId").equals("c2"));
    // Answers accumulate across launches. The first 1→2 transition gives true, repeating 1→2 after
    // a new launch gives false, and the new 1→3 gives true.
    assertEquals("[true, false, true]", answers(null, "restart restart current=1 next=2; restart restart current=1 next=3"));
  }

  @Test
  public void configureAsksOnceAndAnswersWhenTheUserDoes() {
    // Four commands produce three answers, all denied with a token, since the user denied the
    // prompt.
    assertEquals("[{permissionStatus=denied, token}, {permissionStatus=denied, token}, {permissionStatus=denied, token}]", answers(null, CONFIGURE + "; " + CONFIGURE + "; deny; " + CONFIGURE));
    // Expects request code 1707, a single gf app despite three configures, and two notification
    // channels.
    assertEquals("1707 1 2", shadowOf(controller.get()).getLastRequestedPermission().requestCode + " " + gf.b().size() + " " + notifications().getNotificationChannels().size());
  }

  @Test
  public void tappedPushOpensItsCampaign() {
    // grant answers granted. receive posts a notification through the stub, tap replays its
    // content intent as a new intent, and push initial then reports c2.
    assertEquals("[{permissionStatus=granted, token}, {campaignId=c2}]", answers(null, CONFIGURE + "; grant; receive id=c2 title=Sale body=Half; tap; push initial"));
    var shown = shadowOf(notifications()).getAllNotifications().get(0).extras;
    assertEquals("Sale Half androidx.core.app.NotificationCompat$BigTextStyle", shown.get("android.title") + " " + shown.get("android.bigText") + " " + shown.get("androidx.core.app.extra.COMPAT_TEMPLATE"));
  }

  @Test
  public void clearForgetsTokenCampaignsAndNotifications() throws InterruptedException {
    // push clear answers null. Because clear also forgets the opened campaigns, push initial gives
    // null even though the launch carried c1.
    assertEquals("[{permissionStatus=unavailable}, null, null]", answers("c1", CONFIGURE + "; receive id=c2 title=Sale body=Half; push clear; push initial"));
    // The pause lets background work started by push clear end before the token and thread checks.
    Thread.sleep(500);
    assertTrue(FirebaseMessaging.c().f() == null && shadowOf(notifications()).getAllNotifications().isEmpty() && controller.get().openedCampaigns.isEmpty() && !Thread.getAllStackTraces().toString().contains("Firebase"));
  }

  @Test
  public void largeIconIsShownUntilCleared() {
    launch(null);
    var builder = new NotificationBuilder(controller.get(), "default");
    builder.setLargeIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    var shown = builder.build();
    builder.setLargeIcon(null);
    // Removing the large icon affects only later builds. With no style set there is no template
    // extra, and limitLength passes null through while cutting 6000 characters to 5120.
    assertTrue(shown.getLargeIcon() != null && shown.extras.get("androidx.core.app.extra.COMPAT_TEMPLATE") == null && builder.build().getLargeIcon() == null && NotificationBuilder.limitLength(null) == null && NotificationBuilder.limitLength("a".repeat(6000)).length() == 5120);
  }
}
