package unnamed;

public final class MainActivityCompanion {
}
