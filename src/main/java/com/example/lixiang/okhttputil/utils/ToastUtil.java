package com.example.lixiang.okhttputil.utils;
public class ToastUtil {}
