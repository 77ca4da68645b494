/*
 * Each lookup tries an in-memory LRU first, then a file under the app's cache directory, and a
 * file hit is copied into memory. Both levels use the same two names: the md5 of the URL as the
 * directory and the md5 of the method plus sorted parameters as the entry, so the memory key is
 * "dir/entry". The disk root is found lazily through the current Application; without one, only
 * the memory level works. Every public method is synchronized on the singleton, disk reads and
 * writes included.
 */
package com.example.lixiang.quickcache;

import android.app.Application;
import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Caches request responses (text) by request method, URL and parameters, in memory and in the
 * app's cache directory (cache/quickcache/&lt;url&gt;/&lt;method and parameters&gt;), so that
 * all the entries of one URL can be dropped together.
 */
public class QuickCacheUtil {

    public enum RequestType {
        get, post
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static QuickCacheUtil instance;

    /**
     * Holds at most 100 entries, each response counting as one whatever its length, since sizeOf
     * is not overridden.
     */
    private final LruCache<String, String> memoryCache = new LruCache<>(100);
    private File root;

    public static synchronized QuickCacheUtil getInstance() {
        if (instance == null) {
            instance = new QuickCacheUtil();
        }
        return instance;
    }

    /**
     * Retried on each call while no Application is found, and kept once found.
     */
    private synchronized File root() {
        if (root == null) {
            Context context = currentApplication();
            if (context == null) {
                return null;
            }
            root = new File(context.getCacheDir(), "quickcache");
        }
        return root;
    }

    private static Context currentApplication() {
        try {
            // Reads the current Application by reflection on the framework class; any reflective
            // failure yields null, which disables the disk level.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Returns 32 lowercase hex digits, two per digest byte, turning any string into a fixed-length
     * file name.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Parameters are sorted by key through a TreeMap, so insertion order doesn't matter: post with
     * {b=2, a=1} hashes "post&a=1&b=2". A null map and an empty map both hash just "get" or
     * "post", and a null value is written as "null".
     */
    private static String entryName(RequestType type, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(type.name());
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                sb.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return md5(sb.toString());
    }

    private File dirOf(String url) {
        File r = root();
        return r == null ? null : new File(r, md5(url));
    }

    private static String memoryKey(RequestType type, String url, Map<String, String> params) {
        // The "md5(url)/" prefix is what deleteCacheDir matches to drop every memory entry of a
        // URL.
        return md5(url) + "/" + entryName(type, params);
    }

    /** The cached response of a request, or null. */
    public synchronized String getCache(RequestType type, String url, Map<String, String> params) {
        String key = memoryKey(type, url, params);
        String value = memoryCache.get(key);
        if (value != null) {
            return value;
        }
        // On a memory miss the disk is tried; the result is null when there is no root or no file.
        File dir = dirOf(url);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, entryName(type, params));
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop reads until the buffer is full or
            // the stream ends early, and only the bytes read are decoded as UTF-8.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            value = new String(bytes, 0, read, UTF8);
            memoryCache.put(key, value);
            return value;
        } catch (IOException e) {
            // A read failure counts as a miss.
            return null;
        }
    }

    /** Stores the response of a request. */
    public synchronized void putCache(RequestType type, String url, Map<String, String> params, String response) {
        // Null responses are never stored, so a null from getCache always means a miss.
        if (response == null) {
            return;
        }
        // Memory is filled before the disk step, so it keeps the response even when the directory
        // can't be made or the write fails.
        memoryCache.put(memoryKey(type, url, params), response);
        File dir = dirOf(url);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        // Overwrites any earlier response of the same request.
        try (OutputStream out = new FileOutputStream(new File(dir, entryName(type, params)))) {
            out.write(response.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Drops the cached response of one request. */
    public synchronized void deleteKeyCache(RequestType type, String url, Map<String, String> params) {
        memoryCache.remove(memoryKey(type, url, params));
        File dir = dirOf(url);
        if (dir != null) {
            // The delete result is ignored, so a missing file is not an error.
            new File(dir, entryName(type, params)).delete();
        }
    }

    /** Drops every cached response of a URL. */
    public synchronized void deleteCacheDir(String url) {
        String prefix = md5(url) + "/";
        // Iterates a snapshot copy, so removing from the live cache inside the loop doesn't
        // disturb the iteration.
        for (String key : memoryCache.snapshot().keySet()) {
            if (key.startsWith(prefix)) {
                memoryCache.remove(key);
            }
        }
        File dir = dirOf(url);
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                // Files go first, since File.delete removes a directory only when it is empty.
                for (File f : files) {
                    f.delete();
                }
            }
            dir.delete();
        }
    }

    /** Empties the memory cache (the files stay). */
    public synchronized void cleanMemoryCache() {
        // Disk entries remain, so the next getCache for a request reloads it from its file.
        memoryCache.evictAll();
    }
}
