package clean;

import org.hulk.mediation.openapi.e;

/** What a page hands in to hear of its interstitial ad. */
public interface InterstitialAdListener {
    void onAdLoaded(e ad);

    void onAdFailed();
}
