package ad.loader;

import java.util.List;

/**
 * Hands the prepared ads of a ListRequestHandler to its callback on the main thread.
 */
public class ListLoadedRunnable implements Runnable {
    public final ListRequestHandler handler;
    public final List list;

    public ListLoadedRunnable(ListRequestHandler handler, List list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void run() {
        handler.callback.onPageLoaded(list, handler.index);
    }
}
