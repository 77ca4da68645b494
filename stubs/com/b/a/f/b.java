package com.b.a.f;
public class b {}
