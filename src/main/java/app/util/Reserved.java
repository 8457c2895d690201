/*
 * Declares an empty public class with no fields or methods.
 */
package app.util;

public class Reserved {
}
