package ad.loader;

import java.util.List;

/**
 * Hands the prepared ads of a ItemsRequestHandler to its callback on the main thread.
 */
public class ItemsLoadedRunnable implements Runnable {
    public final ItemsRequestHandler handler;
    public final List list;

    public ItemsLoadedRunnable(ItemsRequestHandler handler, List list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void run() {
        handler.callback.onItemsLoaded(list);
    }
}
