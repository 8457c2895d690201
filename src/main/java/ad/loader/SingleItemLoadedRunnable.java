package ad.loader;

import java.util.List;

/**
 * Hands the prepared ads of a SingleItemRequestHandler to its callback on the main thread.
 */
public class SingleItemLoadedRunnable implements Runnable {
    public final SingleItemRequestHandler handler;
    public final List list;

    public SingleItemLoadedRunnable(SingleItemRequestHandler handler, List list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void run() {
        handler.callback.onPageLoaded(list, 0);
    }
}
