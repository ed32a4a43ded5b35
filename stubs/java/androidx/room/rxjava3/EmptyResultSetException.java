// Stand-in for Room's EmptyResultSetException (androidx.room:room-rxjava3, not served): a Single query found no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
