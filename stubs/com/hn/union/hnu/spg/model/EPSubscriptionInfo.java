/* A plain stand-in for the HN union SDK, which can't be had here (see README). */
package com.hn.union.hnu.spg.model;

/** A subscription; the stand-in's billing answers unpaid, so it makes none. */
public class EPSubscriptionInfo {
    private String payCode;
    private boolean subsValid;
    private long purchaseTime;
    private long expirationDate;

    public String getPayCode() {
        return payCode;
    }

    public boolean isSubsValid() {
        return subsValid;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public long getExpirationDate() {
        return expirationDate;
    }
}
