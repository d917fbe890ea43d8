/* Stand-in for the Pangle ad SDK, which no registry serves: ResultAdManager only declares maps of it. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
