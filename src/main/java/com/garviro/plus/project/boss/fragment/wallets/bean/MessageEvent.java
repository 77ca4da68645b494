package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.HashMap;

/**
 * EventBus message between the wallet pages: a code saying what happened, and the request
 * values that go with it.
 */
public class MessageEvent {

    public int code;
    private HashMap hashMap;

    public MessageEvent(int code) {
        this.code = code;
    }

    public HashMap getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap hashMap) {
        this.hashMap = hashMap;
    }
}
