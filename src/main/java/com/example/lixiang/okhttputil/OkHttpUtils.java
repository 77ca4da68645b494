package com.example.lixiang.okhttputil;
public class OkHttpUtils {}
