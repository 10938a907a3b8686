// Stand-in for AMap's HeatMapGridLayerOptions (com.amap.api.maps.model); the app sets none of its options.
package com.amap.api.maps.model;

public final class HeatMapGridLayerOptions {
}
