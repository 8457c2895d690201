// Stand-in for the code protector's runtime marker: the guard lines in the program read and set
// these members; the protector itself is not part of this build.
package pnf.this_.object.does.not;

public final class Exist {
    public static boolean enabled;
    public static int started;

    private Exist() {
    }

    public static void started() {
    }
}
