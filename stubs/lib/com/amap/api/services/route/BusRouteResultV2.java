// Stand-in for AMap's BusRouteResultV2 (com.amap.api.services.route); only driving routes are searched.
package com.amap.api.services.route;

public class BusRouteResultV2 {
}
