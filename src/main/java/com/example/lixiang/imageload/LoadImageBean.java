package com.example.lixiang.imageload;
public class LoadImageBean {}
