package com.tbruyelle.rxpermissions2;
public class Permission {}
