/*
 * Declares an empty public class with no members.
 */
package com.jd.ad.sdk;

public class AdSdk {
}
