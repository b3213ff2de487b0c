/* A plain stand-in for the HN union SDK, which can't be had here (see README). */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IHNQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfos);

    void onFailure(String errMsg);
}
