package com.luck.picture.lib.entity;
public class LocalMedia {}
