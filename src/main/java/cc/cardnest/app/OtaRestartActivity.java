/*
 * Kills the process whose pid arrives in the "pid" extra (-1 if absent), starts the Intent from
 * the "launch" extra, then finishes.
 */
package cc.cardnest.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;

public class OtaRestartActivity extends Activity {
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Process.killProcess(getIntent().getIntExtra("pid", -1));
    startActivity(getIntent().getParcelableExtra("launch"));
    finish();
  }
}
