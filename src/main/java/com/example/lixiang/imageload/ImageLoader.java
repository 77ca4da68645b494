package com.example.lixiang.imageload;
public class ImageLoader {}
