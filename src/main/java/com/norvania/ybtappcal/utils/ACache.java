/*
 * Stores values in files under the app cache directory, one file per key, named from the key's
 * hash code. Each file starts with an 8-byte expiry time followed by the payload. Java-serialized
 * objects never expire, while JSON arrays expire after a given number of seconds. Reads check the
 * expiry and return null, deleting the file, when the time has passed or the content cannot be
 * read back. Every get call builds a new instance over the same directory.
 */
package com.norvania.ybtappcal.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个key一个文件（缓存目录/ACache），文件头是过期时间（毫秒，0为永久），后面是内容；
 * 过期或读不出的缓存当作没有并删除
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the directory if needed, so later file writes have a parent to write into.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // Expiry 0 marks the entry as permanent.
            write(key, bytes.toByteArray(), 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** saveTime秒后过期 */
    public void put(String key, JSONArray value, int saveTime) {
        try {
            // Seconds become milliseconds in long arithmetic; e.g. saveTime 60 stores the current
            // time plus 60000.
            write(key, value.toString().getBytes("UTF-8"), System.currentTimeMillis() + saveTime * 1000L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            // A payload that no longer deserializes is deleted, so the next read does not try it
            // again.
            remove(key);
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new JSONArray(new String(data, "UTF-8"));
        } catch (JSONException | IOException e) {
            remove(key);
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, long expireAt) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)));
        try {
            out.writeLong(expireAt);
            out.write(data);
        } finally {
            out.close();
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            byte[] data;
            long expireAt;
            try {
                expireAt = in.readLong();
                // The payload length is the file size minus the 8 bytes of the expiry long.
                data = new byte[(int) file.length() - 8];
                in.readFully(data);
            } finally {
                in.close();
            }
            // Only a nonzero expiry can lapse; an expired entry is deleted on read.
            if (expireAt != 0 && System.currentTimeMillis() > expireAt) {
                remove(key);
                return null;
            }
            return data;
        } catch (IOException e) {
            remove(key);
            return null;
        }
    }
}
