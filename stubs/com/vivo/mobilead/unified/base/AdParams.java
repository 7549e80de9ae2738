package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the vivo ad SDK (see StandIn): the position id; the other settings change nothing. */
public class AdParams {

	private final String positionId;

	private AdParams(String positionId) {
		this.positionId = positionId;
	}

	public String getPositionId() {
		return positionId;
	}

	public static class Builder {
		private final String positionId;

		public Builder(String positionId) {
			this.positionId = positionId;
		}

		public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
			return this;
		}

		public Builder setRefreshIntervalSeconds(int seconds) {
			return this;
		}

		public Builder setVideoPolicy(int policy) {
			return this;
		}

		public AdParams build() {
			return new AdParams(positionId);
		}
	}
}
