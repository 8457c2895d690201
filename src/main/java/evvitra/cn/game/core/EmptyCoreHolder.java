/*
 * Declares an empty package-private class with no members or behavior.
 */
package evvitra.cn.game.core;

class EmptyCoreHolder {
}
