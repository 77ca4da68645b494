package net.bither.util;
public class NativeUtil {}
