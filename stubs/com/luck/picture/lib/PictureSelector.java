package com.luck.picture.lib;
public class PictureSelector {}
