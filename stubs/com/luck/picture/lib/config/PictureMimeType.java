package com.luck.picture.lib.config;
public class PictureMimeType {}
