/* A plain stand-in for the HN union SDK, which can't be had here (see README): the splash's base
 * activity, which HNSplashMgr shows the splash ad over. */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class HNSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().splashActivity = this;
    }
}
