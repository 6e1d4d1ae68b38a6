package com.norlaro.until;

import android.util.Log;

/**
* 日志输出控制类
*/
public class LogUtils {
//日志输出级别，数值越大输出的日志越少
public static int isDebug=0;

/** Send a VERBOSE log message.
* @param tag Used to identify the source of a log message. It usually identifies
* the class or activity where the log call occurs.
* @param msg The message you would like logged.
*/
public static void v(String tag, String msg) {
if(LogUtils.isDebug < 1){
Log.v(tag, msg);
}
}

/** Send a VERBOSE log message.
* @param tag Used to identify the source of a log message. It usually identifies
* the class or activity where the log call occurs.
* @param msg The message you would like logged.
* @param tr An exception to log
*/
public static void v(String tag, String msg, Throwable tr) {
if(LogUtils.isDebug < 1){
Log.v(tag, msg,tr);
}
}

/** Send a DEBUG log message.
* @param msg The message you would like logged. */
public static void d(String msg) {
if(LogUtils.isDebug < 2){
Log.d("MyLog", msg);
}
}

/** Send a DEBUG log message.
* @param tag Used to identify the source of a log message. It usually identifies
* the class or activity where the log call occurs.
* @param msg The message you would like logged. */
public static void d(String tag, String msg) {
if(LogUtils.isDebug < 2){
Log.d(tag, msg);
}
}

/** Send a DEBUG log message and log the exception.
* @param tag Used to identify the source of a log message. It usually identifies
* the class or activity where the log call occurs.
* @param msg The message you would like logged.
* @param tr An exception to log */
public static void d(String tag, String msg, Throwable tr) {
if(LogUtils.isDebug < 2){
Log.d(tag, msg, tr);
}
}

/** Send an INFO log message.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged. */
public static void i(String tag, String msg) {
if(LogUtils.isDebug < 3){
Log.i(tag, msg);
}
}

/** Send a INFO log message and log the exception.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged.
* @param tr An exception to log */
public static void i(String tag, String msg, Throwable tr) {
if(LogUtils.isDebug < 3){
Log.i(tag, msg, tr);
}
}

/** Send a WARN log message.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged. */
public static void w(String tag, String msg) {
if(LogUtils.isDebug < 4){
Log.w(tag, msg);
}
}

/** Send a WARN log message and log the exception.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged.
* @param tr An exception to log */
public static void w(String tag, String msg, Throwable tr) {
if(LogUtils.isDebug < 4){
Log.w(tag, msg, tr);
}
}

/** Send an ERROR log message.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged. */
public static void e(String tag, String msg) {
if(LogUtils.isDebug < 5){
Log.e(tag, msg);
}
}

/** Send a ERROR log message and log the exception.
* @param tag Used to identify the source of a log message.  It usually identifies
*        the class or activity where the log call occurs.
* @param msg The message you would like logged.
* @param tr An exception to log */
public static void e(String tag, String msg, Throwable tr) {
if(LogUtils.isDebug < 5){
Log.e(tag, msg, tr);
}
}
}
