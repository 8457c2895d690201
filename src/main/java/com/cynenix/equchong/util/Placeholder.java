/*
 * Declares an empty package-private class with no members.
 */
package com.cynenix.equchong.util;

class Placeholder {
}
