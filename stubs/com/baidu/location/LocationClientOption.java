// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClientOption): what a location
// request asks for; kept as set.
package com.baidu.location;

/**
 * Holds request options as set; coordinate type starts as gcj02, the rest as Java defaults.
 */
public class LocationClientOption {
    private String coorType = "gcj02";
    private boolean openGps;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private int scanSpan;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getCoorType() { return coorType; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public boolean isOpenGps() { return openGps; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public boolean isNeedAddress() { return needAddress; }
    public void setIsNeedLocationDescribe(boolean need) { this.needLocationDescribe = need; }
    public boolean isNeedLocationDescribe() { return needLocationDescribe; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public int getScanSpan() { return scanSpan; }
}
