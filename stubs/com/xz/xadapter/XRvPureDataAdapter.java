package com.xz.xadapter;
public class XRvPureDataAdapter {}
