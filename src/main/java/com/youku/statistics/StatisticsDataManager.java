/*
 * Stores view-count URLs that failed to send in a private app file, one per line. write appends a
 * URL plus CRLF; read returns all lines and then deletes the file so the same URLs are not read
 * twice.
 */
package com.youku.statistics;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 处理本地化VV数据
 */
public class StatisticsDataManager {
    /**
     * File name in the app's private storage, shared by write and read.
     */
    public static final String DATANAME = "vv_url";
    private static final String sENTER = "\r\n";

    /**
     * 将未发送成功的vv数据写入
     * 
     * @param content
     * @param context
     * @return 是否写入成功
     */
    public static boolean write(String content, Context context) {
        boolean isWriteSuccess = false;

        // MODE_APPEND keeps earlier failed URLs; each call adds one line.
        try (FileOutputStream outputStream = context.openFileOutput(DATANAME, Context.MODE_APPEND)) {
            outputStream.write(content.getBytes());
            // 隔开换行
            outputStream.write(sENTER.getBytes());

            outputStream.close();
            // Set only after both writes succeed; any exception leaves it false and is swallowed.
            isWriteSuccess = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }

        return isWriteSuccess;
    }

    /**
     * 将本地未发送成功的vv数据读取出来，并清空文件
     * 
     * @param context
     * @return ArrayList : 返回读取本地结果 null : 没有数据
     */
    public static ArrayList<String> read(Context context) {
        ArrayList<String> result = new ArrayList<String>();

        // A missing file means nothing was stored; the exception is caught and the empty result
        // becomes null.
        try (FileInputStream inputStream = context.openFileInput(DATANAME);
                InputStreamReader reader = new InputStreamReader(inputStream);
                BufferedReader bufferReader = new BufferedReader(reader)) {
            // 逐行读取
            String line;
            // readLine strips the CRLF added by write, so each entry is the bare URL.
            while ((line = bufferReader.readLine()) != null) {
                result.add(line);
            }

            bufferReader.close();
            reader.close();
            inputStream.close();

            // 删除该文件
            context.deleteFile(DATANAME);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!result.isEmpty()) {
            return result;
        }

        return null;
    }

}
