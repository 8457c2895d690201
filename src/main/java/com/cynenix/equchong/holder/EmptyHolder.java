/*
 * Empty package-private class with no fields or methods.
 */
package com.cynenix.equchong.holder;

class EmptyHolder {
}
