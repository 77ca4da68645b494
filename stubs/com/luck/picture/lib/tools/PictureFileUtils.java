package com.luck.picture.lib.tools;
public class PictureFileUtils {}
