// Stand-in for one of the code protector's runtime guards: a guard line calls it only on an
// impossible state (a null receiver), so each member stops the program there.
package pnf.this_.object.does.not;

public final class NullGuard {
    private NullGuard() {
    }

    public static void access$0() {
        throw new IllegalStateException("guard tripped");
    }

    public static void fail() {
        throw new IllegalStateException("guard tripped");
    }

    public static void onNullInstance() {
        throw new IllegalStateException("guard tripped");
    }

    public static void onNullReceiver() {
        throw new IllegalStateException("guard tripped");
    }

    public static void onNullThis() {
        throw new IllegalStateException("guard tripped");
    }
}
