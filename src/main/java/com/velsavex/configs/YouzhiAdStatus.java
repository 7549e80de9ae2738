/*
 * Ad status passed to JNIHelper.eventAd; AD_ID_REQUEST_FAIL is its only value.
 */
package com.velsavex.configs;

/** 统计用的广告状态 */
public enum YouzhiAdStatus {
	AD_ID_REQUEST_FAIL
}
