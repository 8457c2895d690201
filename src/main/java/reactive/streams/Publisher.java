/*
 * Declares the single entry point for attaching a subscriber to a source.
 */
package reactive.streams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
