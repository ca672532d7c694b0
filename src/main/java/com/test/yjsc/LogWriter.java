/*
 * Debug logger: each call prefixes the message with a timestamp, writes it to logcat, optionally
 * shows it as a Toast, and appends it to a text file on external storage. Every entry point
 * funnels into the three-argument log. The public debug flag turns all output off, and isLogFile
 * turns off just the file output.
 */
package com.test.yjsc;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志记录  LogWriter.java
 */
public class LogWriter {
    /** 日志记录 标签 */ 
    private static String TAG = "logutil";
    /** 日志文件名 */
    private static String logFileName = "_log.txt";
    /** 是否为debug模式 */
    public static boolean debug = true;
    /** 是否写入到文件中 */
    public static boolean isLogFile = true;
    
    public static void log(String msgStr) {
        log(TAG, msgStr, null);
    }
    
    public static void log(String msgStr, Context context) {
        log(TAG, msgStr, context);
    }
    
    public static void log(String tag, String msgStr, Context context) {
        if (!debug){
        	// 若为正式版本 不记录
        	return ;
        }
        
        // A new SimpleDateFormat is made on each call, so no instance is shared across callers of
        // this static method, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]: ");
        
        String msg = df.format(new Date()) + msgStr;
        // 显示到控制台
        Log.d(tag, msg);
        if (null != context){
        	// 显示到 Toast
        	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        
        // 写入到文件
        BufferedWriter sw = null;
        try {
            if (isLogFile) {
                // 日志文件目录
            	String logfilPath =Environment.getExternalStorageDirectory()+File.separator+tag+logFileName;
                // The file sits at the root of external storage and is named after the tag; for
                // example, tag "logutil" gives logutil_log.txt. FileWriter's true flag makes it
                // append rather than overwrite.
                sw = new BufferedWriter(new FileWriter(logfilPath, true));
                
                sw.write(msg + "\n");
            }
        } catch(Exception e){
            Log.e(tag, "log error:" + e.getMessage());
        } finally {
            try{
                if (sw != null) sw.close();
            }catch(Exception ioe){
            	// 可能抛出异常
            }
        }
    }
    
    public static void log(String tag, Class cls, String msgStr) {
    	log(tag, cls.getSimpleName() + " " + msgStr, null);
    }
}
