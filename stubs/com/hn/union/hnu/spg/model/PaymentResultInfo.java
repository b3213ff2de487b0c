/* A plain stand-in for the HN union SDK, which can't be had here (see README). */
package com.hn.union.hnu.spg.model;

/** A paid order; the stand-in's billing answers unpaid, so it makes none. */
public class PaymentResultInfo {
}
