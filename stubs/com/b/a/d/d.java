package com.b.a.d;
public interface d {}
