// Stand-ins for Firebase core.
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public final class gf {
  private static final List<gf> apps = new ArrayList<>();

  public final Context context;
  public FirebaseMessaging messaging;

  private gf(Context context) {
    this.context = context.getApplicationContext();
  }

  public static List<gf> b() {
    return apps;
  }

  /**
   * Ignores options and never rejects a duplicate default app, unlike Firebase.
   */
  static void g(Context context, tf options) {
    apps.add(new gf(context));
  }
}

final class tf {
  tf(String... values) {
  }
}
