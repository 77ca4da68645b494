// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor): an image for a map
// marker, named by its resource id (the plain map draws no markers).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
    }
}
