/*
 * Sends debug output to Android Log, System.out and toasts, switched by one static isDebug flag
 * that starts false and changes only through setDebugMode. The two-argument Log wrappers check the
 * flag and put ">>> " before the text. The one-argument forms fill in SGLOG as tag, and the Object
 * forms put the caller's simple class name and "-->" in front before delegating. The print_ family
 * skips the flag and writes under PRINT; both tags hold the same string, so gated and ungated
 * output share one tag.
 */
package com.cynevel.sdk.utils;

import android.app.Activity;
import android.util.Log;

import com.ixderia.sgsdkproject.sgtool.ToastUtil;

/** 
 * SG 全局调试
 */
public class SGDebug {

    /**
     * 日志TAG
     */
    public final static String SGLOG = "AndLOG";
    /**
     * 用于打印的TAG
     */
    public final static String PRINT = "AndLOG";

    /**
     * debug模式
     */
    private static boolean isDebug = false;

    /**
     * 设置debug模式
     *
     * @param isDebug
     */
    public static void setDebugMode(boolean isDebug) {
        // The flag is static, so one call switches gated output for every caller in the process
        // until it is set again.
        SGDebug.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * toast one message
     */
    public static void toast(Activity pActivity, String pMessage) {
        // Nothing is shown while debug mode is off, which is the starting state.
        if (isDebug) {
        	ToastUtil.showLong(pActivity, pMessage);
        }
    }

    /**
     * System.out.println
     *
     * @param message
     */
    public static void systemOut(String message) {
        if (isDebug) {
            System.out.println(message);
        }
    }

    // =============================================Log.i Start============================================
    public static void i(String pTag, String pMessage) {
        if (isDebug) {
            // Example: i("Net", "ok") with debug on logs ">>> ok" at info level under tag Net;
            // with debug off it logs nothing.
            Log.i(pTag, ">>> " + pMessage);
        }
    }
    
    public static void d(String pTag, String pMessage) {
    	if (isDebug) {
    		Log.d(pTag, ">>> " + pMessage);
    	}
    }
    
    public static void v(String pTag, String pMessage) {
    	if (isDebug) {
    		Log.v(pTag, ">>> " + pMessage);
    	}
    }
    
    public static void w(String pTag, String pMessage) {
    	if (isDebug) {
    		Log.w(pTag, ">>> " + pMessage);
    	}
    }
    
	public static void e(String pTag, String pMessage) {
		if (isDebug) {
			Log.e(pTag, ">>> " + pMessage);
		}
	}

    public static void i(String pMessage) {
        // The one-argument overloads only supply SGLOG as tag, so the debug check still happens
        // once, in the two-argument method.
        i(SGLOG, pMessage);
    }
    
    public static void d(String pMessage) {
    	d(SGLOG, pMessage);
    }
    
    public static void v(String pMessage) {
    	v(SGLOG, pMessage);
    }
    
    public static void w(String pMessage) {
    	w(SGLOG, pMessage);
    }
    
	public static void e(String pMessage) {
		e(SGLOG, pMessage);
	}
    // =============================================Log.i End============================================

    // =============================================Object prefix Start============================================
    private static String getObjectName(Object pObject){
        // pObject must not be null, because getClass() on null throws a NullPointerException; for
        // an instance of a class named Foo the prefix is "Foo-->".
        return pObject.getClass().getSimpleName()+"-->";
    }
    public static void systemOut(Object pObject,String pMessage) {
        // The prefix is built before the debug check runs, so a null pObject throws even when
        // debug mode is off.
        systemOut(getObjectName(pObject)+pMessage);
    }
    public static void i(Object pObject,String pMessage) {
        i(getObjectName(pObject)+pMessage);
    }
    public static void d(Object pObject,String pMessage) {
        // Example: d(foo, "x"), where foo is a Foo, logs ">>> Foo-->x" under SGLOG when debug is
        // on.
        d(getObjectName(pObject)+pMessage);
    }
    public static void v(Object pObject,String pMessage) {
        v(getObjectName(pObject)+pMessage);
    }
    public static void w(Object pObject,String pMessage) {
        w(getObjectName(pObject)+pMessage);
    }
    public static void e(Object pObject,String pMessage) {
        e(getObjectName(pObject)+pMessage);
    }
    // =============================================Object prefix End============================================

    // =============================================println Start============================================
    // print_* always log, regardless of debug mode
    public static void print_i(Object pObject,String pMessage) {
        print_i(getObjectName(pObject)+pMessage);
    }
    public static void print_d(Object pObject,String pMessage) {
        print_d(getObjectName(pObject)+pMessage);
    }
    public static void print_v(Object pObject,String pMessage) {
        print_v(getObjectName(pObject)+pMessage);
    }
    public static void print_w(Object pObject,String pMessage) {
        print_w(getObjectName(pObject)+pMessage);
    }
    public static void print_e(Object pObject,String pMessage) {
        print_e(getObjectName(pObject)+pMessage);
    }
    public static void print_i(String pMessage) {
        // Unlike i(String, String), the caller cannot choose a tag here; the text still gets the
        // ">>> " prefix.
        Log.i(PRINT, ">>> " + pMessage);
    }
    public static void print_d(String pMessage) {
        Log.d(PRINT, ">>> " + pMessage);
    }
    public static void print_v(String pMessage) {
        Log.v(PRINT, ">>> " + pMessage);
    }
    public static void print_w(String pMessage) {
        Log.w(PRINT, ">>> " + pMessage);
    }
    public static void print_e(String pMessage) {
        Log.e(PRINT, ">>> " + pMessage);
    }
    // =============================================println End============================================
}
