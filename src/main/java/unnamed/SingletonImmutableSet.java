package unnamed;

/**
 * Immutable collection holding exactly one element, which is never null.
 */
public final class SingletonImmutableSet<E> extends ImmutableCollection<E> {
    public final transient E element;
    public transient int cachedHashCode;

    @Override
    public boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return 1;
    }

    public SingletonImmutableSet(E e) {
        this.element = Preconditions.checkNotNull(e);
    }

    /**
     * Caches the element's hash, which is also the hash of a one-element set. A cached 0 means not
     * yet computed, so an element whose hash is 0 is rehashed on every call.
     */
    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.element.hashCode();
        this.cachedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        String obj = this.element.toString();
        // The capacity leaves room for the two brackets. For example, element "a" gives "[a]".
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return Iterators.singletonIterator(this.element);
    }

    /**
     * The caller must leave a free slot at offset. The return value is the next free index.
     */
    @Override
    public int copyIntoArray(Object[] array, int offset) {
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public ImmutableList<E> asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public boolean isHashCodeFast() {
        return this.cachedHashCode != 0;
    }
}
