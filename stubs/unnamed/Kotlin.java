// Stand-ins for Kotlin runtime helpers.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class em {
  static boolean b(Object a, Object b) {
    return Objects.equals(a, b);
  }
}

final class xc {
  static final Map e = Collections.emptyMap();
}

final class o6 {
  static List M(Object[] array) {
    return Arrays.asList(array);
  }
}
