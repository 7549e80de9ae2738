/*
 * Wraps the YzAdType enum, which declares no constants.
 */
package com.velsavex.Type;

public class AdType {

	/** 广告平台 */
	public enum YzAdType {
	}
}
