/*
 * Lets a subscriber cancel or request a count of further elements.
 */
package reactive.streams;

public interface Subscription {
    void cancel();

    void request(long n);
}
