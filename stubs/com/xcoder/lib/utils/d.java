package com.xcoder.lib.utils;
public class d {}
