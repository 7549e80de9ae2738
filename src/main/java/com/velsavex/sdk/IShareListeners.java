/*
 * Declares no methods; IAd.init takes an instance of it beside the ad listeners.
 */
package com.velsavex.sdk;

public interface IShareListeners {
}
