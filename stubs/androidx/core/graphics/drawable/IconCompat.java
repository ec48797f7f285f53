// Stand-in for androidx's bitmap icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public final class IconCompat {
  public Bitmap b;

  public IconCompat(int type) {
  }
}
