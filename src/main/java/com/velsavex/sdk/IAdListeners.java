package com.velsavex.sdk;

/**
 * 广告回调，由游戏实现并在 init 时传入
 */
public interface IAdListeners {

	/** 统计事件：key 为事件名，value 为说明 */
	void sendEvent(String key, String value);

	/** 广告（如激励视频）完成，可发放奖励 */
	void doComplete(String type);

	/** 广告失败或未完成 */
	void doFail(String type, String msg);
}
