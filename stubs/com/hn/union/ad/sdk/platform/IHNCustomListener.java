/* A plain stand-in for the HN union SDK, which can't be had here (see README). */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String customData);

    void onFail(String errMsg);
}
