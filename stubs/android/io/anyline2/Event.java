/* Stand-in (see io/anyline2/AnylineSdk.kt): the SDK's event callback, receiving a result or null. */
package io.anyline2;

public interface Event<T> {
    void eventReceived(T data);
}
