// Stand-in for the map maker's driving route result (the map maker's servers are not rebuilt): a type only.
package com.amap.api.services.route;

public class DriveRouteResult {
}
