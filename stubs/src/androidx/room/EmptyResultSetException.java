// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served by Maven Central):
// what a Single query reports when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
