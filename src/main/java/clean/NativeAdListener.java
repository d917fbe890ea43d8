package clean;

import org.hulk.mediation.openapi.g;

/** What a page hands in to hear of its native ad. */
public interface NativeAdListener {
    void onAdLoaded(g ad);

    void onAdFailed();
}
