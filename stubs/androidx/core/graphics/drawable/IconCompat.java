// Stand-in for androidx's bitmap icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public final class IconCompat {
  public static final PorterDuff.Mode k = PorterDuff.Mode.SRC_IN;

  public Bitmap b;

  public IconCompat(int type) {
  }
}
