package unnamed;

/**
 * Marker of the base fragments (they call none of its members).
 */
public interface FragmentSupport {
}
