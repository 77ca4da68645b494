/*
 * Holds one process-wide map from string keys to arbitrary objects, created with the singleton in
 * the static initializer, so one screen can put data that another reads or removes. put replaces
 * any existing value for its key, and only remove is synchronized.
 */
package com.garviro.plus.project_base_config.base;

import android.support.v4.util.ArrayMap;

/**
 * 跨界面传输消息用
 */

public class GlobalDataStore {
    private static GlobalDataStore instance;
    private static ArrayMap store;

    static {
        store = new ArrayMap();
        instance = new GlobalDataStore();
    }
    private GlobalDataStore(){}

    public static GlobalDataStore getInstance(){
        return instance;
    }

    public void put(String key, Object data){
        if(store.containsKey(key))
            store.remove(key);
        store.put(key, data);
    }

    public Object get(String key){
        return store.get(key);
    }

    public synchronized Object remove(String key){
        return store.remove(key);
    }


}
