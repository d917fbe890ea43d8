/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package clean;

import org.hulk.mediation.openapi.e;

public interface InterstitialLoadListener {
    void onAdRequest(AdTrackInfo info);

    void onAdLoaded(e ad, boolean loadStatus);

    void onAdFail(LoadError error, AdTrackInfo info);
}
