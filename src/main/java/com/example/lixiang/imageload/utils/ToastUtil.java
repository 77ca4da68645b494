package com.example.lixiang.imageload.utils;
public class ToastUtil {}
