/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package org.hulk.mediation.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import clean.AdTrackInfo;
import clean.LoadError;
import clean.NativeLoadListener;

/** The native loader: it loads from its strategy's platform and unit, at once. */
public class h {
    private final AdTrackInfo info;
    private final List<g> ads = new ArrayList<>();
    private NativeLoadListener listener;

    public h(Context context, String positionId, String strategyId, i options) {
        info = new AdTrackInfo(positionId, strategyId);
    }

    public void a(NativeLoadListener listener) {
        this.listener = listener;
    }

    public void a() {
        listener.onAdRequest(info);
        if (!info.isLoadable()) {
            listener.onAdFail(new LoadError(e.NO_STRATEGY), info);
            return;
        }
        g ad = new g(info);
        ads.add(ad);
        listener.onAdLoaded(ad, true);
    }

    /** Destroys this loader and the ads it loaded. */
    public void c() {
        for (g ad : ads) {
            ad.destroyed = true;
        }
    }
}
