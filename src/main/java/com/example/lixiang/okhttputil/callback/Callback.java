package com.example.lixiang.okhttputil.callback;
public abstract class Callback {}
