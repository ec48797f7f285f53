// Stand-in for the UI engine's call result.
package unnamed;

public interface xh {
  void d(Object value);

  void b();
}
