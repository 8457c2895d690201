package evvitra.cn.game.game;

/**
 * static counter with reset
 */
public class TaskCounter {

    /**
     * Static, so one value is shared by all code; resetCounter sets it back to zero.
     */
    protected static int counter = 0;

    public static void resetCounter() {
        counter = 0;
    }
}
