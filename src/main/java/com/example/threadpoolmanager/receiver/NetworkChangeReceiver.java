package com.example.threadpoolmanager.receiver;
public class NetworkChangeReceiver {}
