// Stand-in for AMap search's (not served) reverse lookup answer (not asked for by the merchant screens).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
