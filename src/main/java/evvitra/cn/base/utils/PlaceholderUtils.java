/*
 * Declares an empty package-private class with no fields or methods.
 */
package evvitra.cn.base.utils;

class PlaceholderUtils {
}
