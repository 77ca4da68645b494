package com.xz.xadapter.xutil;
public class XRvViewHolder {}
