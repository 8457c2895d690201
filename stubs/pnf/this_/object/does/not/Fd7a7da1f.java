// Stand-in for one of the code protector's runtime guards: a guard line calls it only on an
// impossible state (a null receiver), so each member stops the program there.
package pnf.this_.object.does.not;

public final class Fd7a7da1f {
    private Fd7a7da1f() {
    }

    public static void access$0() {
        throw new IllegalStateException("guard tripped");
    }
}
