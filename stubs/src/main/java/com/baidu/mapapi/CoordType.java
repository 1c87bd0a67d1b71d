// Stand-in for Baidu Map SDK's com.baidu.mapapi.CoordType.
package com.baidu.mapapi;

/**
 * Stand-in: the coordinate systems the map SDK can use.
 */
public enum CoordType {
    BD09LL, GCJ02
}
