/*
 * Hosts the engine screen, registers three channel handlers bound to this activity, and keeps
 * public state about it: whether it is in the foreground, the campaign that opened it, the
 * campaigns already seen, the notification permission and a pending call result. Launch intents
 * and later intents that carry a "campaignId" extra are both routed through open().
 * reportPermissionAndToken answers the pending result once, and runs again when the permission
 * request with code 1707 returns.
 */
package cc.cardnest.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityMethodHandler;
import unnamed.EngineActivity;
import unnamed.xh;

public class MainActivity extends EngineActivity {
  public boolean resumed;
  public Map lastEvent;
  public final Set<String> openedCampaigns = new HashSet<>();
  public boolean notificationsEnabled;
  public xh pendingResult;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    open(getIntent());
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    open(intent);
  }

  private void open(final Intent intent) {
    final String campaignId = intent.getStringExtra("campaignId");
    // Set.add returns false for an id already seen, so a repeated campaign does not replace
    // lastEvent. For example, launching with c1 and then receiving c1 again keeps the first event.
    // Ids stay in the set until something clears it.
    if (campaignId != null && openedCampaigns.add(campaignId)) {
      lastEvent = Map.of("campaignId", campaignId);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  protected void onPause() {
    resumed = false;
    super.onPause();
  }

  @Override
  protected void configureEngine() {
    register("cardnest/restart", new ActivityMethodHandler(this, 0));
    register("cardnest/device", new ActivityMethodHandler(this, 1));
    register("cardnest/push", new ActivityMethodHandler(this, 2));
  }

  public void reportPermissionAndToken() {
    if (pendingResult == null) {
      return;
    }
    // Before Android 13 there is no runtime permission for posting notifications, so they count as
    // enabled. From API 33 on, the value follows the current grant.
    notificationsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    final Map<String, Object> answer = new HashMap<>();
    answer.put("permissionStatus", notificationsEnabled ? "granted" : "denied");
    answer.put("token", FirebaseMessaging.c().f());
    pendingResult.d(answer);
    // Clearing the result makes a later permission callback with no new call return early at the
    // null check, instead of answering the same result twice.
    pendingResult = null;
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    // Results for any other request code are ignored.
    if (requestCode == 1707) {
      reportPermissionAndToken();
    }
  }
}
