// Stand-in for the Kernal plate recognition SDK (com.kernal.plateid.PlateCfgParameter): the crop
// rectangle, rotation and scale of a frame to recognise.
package com.kernal.plateid;

public class PlateCfgParameter {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int bRotate;
    public int scale = 1;
}
