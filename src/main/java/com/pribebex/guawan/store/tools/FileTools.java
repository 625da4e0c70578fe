/*
 * Builds app-specific storage folders and reads or writes small text files. Folder getters go
 * through getDir, which prefers the package folder under external storage and falls back to the
 * internal cache directory, creating the folder when absent; MCUtils.con must be set before any of
 * them is called. The text helpers are static and do not use the lazily created singleton.
 */
package com.pribebex.guawan.store.tools;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileTools {
    private static FileTools fileTools;

    public static FileTools getInstance() {
        if (fileTools == null) {
            fileTools = new FileTools();
        }
        return fileTools;
    }

    public File getIconDir() {
        return getDir("icon");
    }

    public File getDownDir() {
        return getDir("ApkDownLoad");
    }
    public File getUpDataAppDir() {
        return getDir("UpDataApp");
    }

    /**
     * Example: gameName "demo" gives the download folder path followed by "/demo.apk".
     */
    public String getGamePath(String gameName) {
        return getDir("ApkDownLoad").getAbsolutePath()+"/"+gameName+".apk";
    }

    /**
     * 获取存储文件夹
     *
     * @param name 文件夹名
     */
    private File getDir(String name) {
        StringBuilder stringBuilder = new StringBuilder();

        // With external storage mounted the path is external root/Android/data/package name/name.
        if (isSDAvailable()) {
            stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            stringBuilder.append(File.separator);
            stringBuilder.append("Android");
            stringBuilder.append(File.separator);
            stringBuilder.append("data");
            stringBuilder.append(File.separator);
            stringBuilder.append(MCUtils.con.getPackageName());
            stringBuilder.append(File.separator);
            stringBuilder.append(name);
        } else {
            // Here name is not appended, so every folder getter returns the same cache directory.
            stringBuilder.append(MCUtils.con.getCacheDir().getAbsolutePath());
        }
        String path = stringBuilder.toString();
        File folder = new File(path);
        // A plain file at the path also triggers mkdirs; the folder object is returned whether or
        // not creation succeeded.
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder;
    }


    /**
     * 检查SDCard是否存在,是否可用
     *
     * @return true:sdcard存在且可用；false:sdcard不存在或不可用。
     */
    public static boolean isSDAvailable() {
        // True only for the MEDIA_MOUNTED state, so a read-only mount counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static String txt2String(String filePath) {
        File file = new File(filePath);
        // A missing file yields an empty string rather than null.
        if(!file.exists()){
            return "";
        }
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));//构造一个BufferedReader类来读取文件
            String line = null;
            while ((line = br.readLine()) != null) {//使用readLine方法，一次读一行
                // Each line gets a separator in front, so lines "a" and "b" give
                // separator+"a"+separator+"b", and non-empty output starts with a separator.
                result.append(System.lineSeparator() + line);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static boolean writeTxtFile(String account, String filePathAndName) {
        File file = new File(filePathAndName);
        MCLog.e("account0","account1:    "+account);
        MCLog.e("account0","account filePath:    "+filePathAndName);
        if(!file.exists()){
            try {
                // A creation failure is only printed; opening the stream below then fails and the
                // method returns false.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        boolean written = false;
        MCLog.e("account1","account1:    "+account);
        MCLog.e("account1","account filePath:    "+filePathAndName);
        try {
            MCLog.e("account2","account2:    "+account);
            MCLog.e("account2","account filePath:    "+filePathAndName);
            // Opened without append, so the file ends up holding only this account string, encoded
            // as UTF-8.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] bytes = account.getBytes("utf-8");
                fos.write(bytes);
            } finally {
                fos.close();
            }
            // Set only after both the write and the close succeed; any exception leaves it false.
            written = true;
        } catch (Exception e) {
            MCLog.e("account2",e.toString());
            e.printStackTrace();
        }
        return written;
    }

}
