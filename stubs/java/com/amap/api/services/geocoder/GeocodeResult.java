// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.GeocodeResult (never delivered: the
// code only reverse-geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
