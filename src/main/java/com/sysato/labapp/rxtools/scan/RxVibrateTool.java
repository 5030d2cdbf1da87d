/*
 * Static helpers that fetch the system Vibrator on each call and start a one-shot or patterned
 * vibration. Each stores that Vibrator in a shared static field so vibrateStop can cancel it
 * later.
 */
package com.sysato.labapp.rxtools.scan;

import android.content.Context;
import android.os.Vibrator;

/**
 * des:震动工具
 */

public class RxVibrateTool {



    /**
     * Last Vibrator used by either vibrate method; it is null until one of them runs, and until
     * then vibrateStop does nothing.
     */
    private static Vibrator vibrator;

    /**
     * 震动一次
     * @param context:上下文
     * @param millisecond:震动时间
     */
    public static void vibrateOnce(Context context,int millisecond){
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    /**
     * 复杂震动
     * @param context:上下文
     * @param pattern:震动的时间序列；第一项表示开始前的等待时间；其后依次为震动时间、停止震动时间，如此交替
     * @param repeate:从pattern中该下标处开始重复，-1表示不重复
     */
    public static void vibrateComplicated(Context context,long[] pattern,int repeate){
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern,repeate);
    }

    /**
     * 停止震动
     */
    public static void vibrateStop(){
        if(null!=vibrator){
            vibrator.cancel();
        }
    }





}
