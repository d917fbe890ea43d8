/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package clean;

import org.hulk.mediation.openapi.g;

public interface NativeLoadListener {
    void onAdRequest(AdTrackInfo info);

    void onAdLoaded(g ad, boolean loadStatus);

    void onAdFail(LoadError error, AdTrackInfo info);
}
