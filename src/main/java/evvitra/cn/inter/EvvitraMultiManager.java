package evvitra.cn.inter;

/**
 * A format manager that walks a waterfall list: getAdData builds the adapter for the current entry
 * and advances the index, isLastRequest tells whether the list (and any nested list) is used up.
 */
public abstract class EvvitraMultiManager {

    public abstract void getAdData();

    public abstract boolean isLastRequest();
}
