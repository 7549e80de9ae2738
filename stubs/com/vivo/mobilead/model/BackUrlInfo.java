package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (see StandIn): where an ad's page leads back to; kept, unused. */
public class BackUrlInfo {

	public BackUrlInfo(String backUrl, String btnName) {
	}
}
