// Stand-in for FirebaseMessaging's token deletion task.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

final class rf implements Runnable {
  private final FirebaseMessaging messaging;
  private final TaskCompletionSource<Void> source;

  rf(FirebaseMessaging messaging, TaskCompletionSource<Void> source, int operation) {
    this.messaging = messaging;
    this.source = source;
  }

  @Override
  public void run() {
    messaging.deleteToken();
    source.setResult(null);
  }
}
