package unnamed;

/**
 * Adds nothing to MultimapBase. It only gives multimap subclasses a shared abstract base.
 */
public abstract class AbstractMultimap<K, V> extends MultimapBase<K, V> {
}
