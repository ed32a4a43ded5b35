package unnamed;

import java.util.NoSuchElementException;

/**
 * List iterator that calls get for each index from 0 to size minus 1. The cursor sits between
 * elements and always stays within 0 to size.
 */
public abstract class ListIndexIterator<E> extends UnmodifiableListIterator<E> {
    public final int size;
    public int position;

    public abstract E get(int i);

    /**
     * position may equal size, which starts the iterator at the end. For example, with size 3 and
     * position 3, hasNext is false and previous returns get(2).
     */
    public ListIndexIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
