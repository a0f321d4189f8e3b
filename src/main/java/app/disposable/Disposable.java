/*
 * Two-method contract: dispose() to release, isDisposed() to query that state.
 */
package app.disposable;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
