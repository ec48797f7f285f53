// Stand-in for the UI engine's host: runs each call's handler on the main thread.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class EngineActivity extends Activity {
  private final Map<String, sq> channels = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    configureEngine();
  }

  protected abstract void configureEngine();

  protected final void register(String channel, sq handler) {
    channels.put(channel, handler);
  }

  public final void call(String channel, String method, Object arguments, xh result) {
    sq handler = channels.get(channel);
    new MainThreadExecutor().a(new j9() {
      @Override
      public void run() {
        try {
          handler.j(new ke(method, arguments), result);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    });
  }
}

final class ke {
  public final String f;
  public final Object g;

  ke(String method, Object arguments) {
    f = method;
    g = arguments;
  }

  public Object G(String key) {
    return g instanceof Map ? ((Map) g).get(key) : null;
  }
}

interface l9 {
  void a(j9 runnable);
}

abstract class j9 implements Runnable {
}
