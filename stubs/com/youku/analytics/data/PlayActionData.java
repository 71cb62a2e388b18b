// Stand-in for the outside analytics service's play record, which can't be had here: the Builder
// keeps what Track sets on it, and AnalyticsWrapper logs it.
package com.youku.analytics.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayActionData {

	public static class Builder {
		private final Map<String, String> values = new LinkedHashMap<String, String>();

		public Builder(String id) {
			values.put("id", id);
		}

		private Builder put(String name, String value) {
			values.put(name, value);
			return this;
		}

		public Builder setPlaycode(String playcode) {
			return put("playcode", playcode);
		}

		public Builder setPlaytype(String playtype) {
			return put("playtype", playtype);
		}

		public Builder setAntiLink(String sid, String ctype, String ev, String token, String oip) {
			return put("sid", sid).put("ctype", ctype).put("ev", ev).put("token", token).put("oip", oip);
		}

		public Builder setCurrentFormat(String format) {
			return put("format", format);
		}

		public Builder setFull(String full) {
			return put("full", full);
		}

		public Builder setContinuePlay(String continuePlay) {
			return put("continuePlay", continuePlay);
		}

		public Builder setStartPlaytime(String startPlaytime) {
			return put("startPlaytime", startPlaytime);
		}

		public Builder setComplete(String complete) {
			return put("complete", complete);
		}

		public Builder setPlayEndInfo(String adBeforeDuration, String beforeDuration, String videoTime,
				String duration, String playLoadEvents, String playRates, String sdTimes,
				String sdDuration, String hdTimes, String hdDuration, String hd2Times, String hd2Duration) {
			return put("adBeforeDuration", adBeforeDuration).put("beforeDuration", beforeDuration)
					.put("videoTime", videoTime).put("duration", duration)
					.put("playLoadEvents", playLoadEvents).put("playRates", playRates)
					.put("sdTimes", sdTimes).put("sdDuration", sdDuration).put("hdTimes", hdTimes)
					.put("hdDuration", hdDuration).put("hd2Times", hd2Times).put("hd2Duration", hd2Duration);
		}

		public Builder setCurrentPlaytime(String currentPlaytime) {
			return put("currentPlaytime", currentPlaytime);
		}

		@Override
		public String toString() {
			return values.toString();
		}
	}
}
