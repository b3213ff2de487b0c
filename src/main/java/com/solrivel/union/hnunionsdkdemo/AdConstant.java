/*
 * Holds the ad slot IDs as string constants, read elsewhere by the splash screen and the
 * JavaScript bridge when ads are shown or loaded.
 */
package com.solrivel.union.hnunionsdkdemo;

public class AdConstant {
	public static final String SPLASH_ID = "1000005103";
	public static final String FULLVIDEO_ID = "1000005100";
	public static final String REWARDVIDEO_ID = "1000005105";
	public static final String REWARDVIDEO_ID2 = "1000005118";
	public static final String BANNER_ID = "1000005102";
	public static final String BANNER_ID2 = "";
	public static final String INTERSTITIAL_ID = "1000005106";
	/**
	 * INTERSTITIAL_ID through INTERSTITIAL_ID4 are loaded in that order by JavaToJs.yujiazai, one
	 * per call.
	 */
	public static final String INTERSTITIAL_ID2 = "1000005116";
	public static final String INTERSTITIAL_ID3 = "1000005117";
	public static final String INTERSTITIAL_ID4 = "";
	public static final String FEED_ID = "1000005101";
	public static final String FEED_ID2 = "1000005104";
	public static final String FEED_ID3 = "";
	public static final String INFEED_ID = "";
}
