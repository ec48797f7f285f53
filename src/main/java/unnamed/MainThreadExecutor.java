package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements l9 {
  public final Handler mainHandler;

  public MainThreadExecutor() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      mainHandler = Handler.createAsync(Looper.getMainLooper());
    } else {
      mainHandler = new Handler(Looper.getMainLooper());
    }
  }

  @Override
  public final void a(final j9 runnable) {
    mainHandler.post(runnable);
  }
}
