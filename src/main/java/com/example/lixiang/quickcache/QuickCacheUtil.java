package com.example.lixiang.quickcache;
public class QuickCacheUtil {}
