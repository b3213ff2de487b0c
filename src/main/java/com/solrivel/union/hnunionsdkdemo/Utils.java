/*
 * Toggles the window's FLAG_FULLSCREEN flag on the given activity, which hides the status bar
 * while it is set; addFlags and clearFlags leave the other window flags as they are.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * 切换全屏
     *
     * @param isFull true：全屏；false:退出全屏
     */
    public static void changeFullScreen(Activity activity, boolean isFull) {
        if (isFull) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
