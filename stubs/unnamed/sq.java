// Stand-in for the UI engine's channel handler.
package unnamed;

public interface sq {
  void j(ke call, xh result) throws Exception;
}
