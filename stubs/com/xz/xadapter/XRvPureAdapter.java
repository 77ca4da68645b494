package com.xz.xadapter;
public class XRvPureAdapter {}
