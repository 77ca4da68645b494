package com.uuzuche.lib_zxing.activity;
public class CaptureActivity extends android.app.Activity {}
