/*
 * Ad type passed to JNIHelper.eventAd; INTERSITITIAL is its only value.
 */
package com.velsavex.configs;

/** 统计用的广告类型 */
public enum YouZhiAdType {
	INTERSITITIAL
}
