// Stand-ins for Firebase tasks, thread naming and token deletion.
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ThreadFactory;

final class d10 {
  volatile Object result;

  d10 set(Object result) {
    this.result = result;
    return this;
  }
}

final class wa {
  static d10 n(Exception exception) {
    return new d10().set(exception);
  }

  static d10 o(Object result) {
    return new d10().set(result);
  }
}

final class dr implements ThreadFactory {
  private final String name;

  dr(String name) {
    this.name = name;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, name);
  }
}

final class rf implements Runnable {
  private final FirebaseMessaging messaging;
  private final d10 source;

  rf(FirebaseMessaging messaging, d10 source, int operation) {
    this.messaging = messaging;
    this.source = source;
  }

  @Override
  public void run() {
    messaging.deleteToken();
    source.set(null);
  }
}
