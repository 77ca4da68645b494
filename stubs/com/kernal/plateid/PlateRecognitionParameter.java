// Stand-in for the Kernal plate recognition SDK (com.kernal.plateid.PlateRecognitionParameter): a
// camera frame handed to the recogniser, with its size and settings.
package com.kernal.plateid;

public class PlateRecognitionParameter {
    public int width;
    public int height;
    public byte[] picByte;
    public String devCode;
    public String pic;
    public PlateCfgParameter plateIDCfg = new PlateCfgParameter();
}
