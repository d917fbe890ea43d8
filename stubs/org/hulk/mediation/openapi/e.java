/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package org.hulk.mediation.openapi;

import android.content.Context;
import android.os.SystemClock;

import clean.AdTrackInfo;
import clean.InterstitialLoadListener;
import clean.LoadError;

/** The interstitial loader, and the ad it loads: it loads from its strategy's platform and unit, at once. */
public class e {
    static final long EXPIRY_MS = 3600000L;
    static final String NO_STRATEGY = "no_strategy";

    private final AdTrackInfo info;
    private InterstitialLoadListener listener;
    private long loadedAt;

    public e(Context context, String positionId, String strategyId, f options) {
        info = new AdTrackInfo(positionId, strategyId);
    }

    public void a(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    public void h() {
        listener.onAdRequest(info);
        if (!info.isLoadable()) {
            listener.onAdFail(new LoadError(NO_STRATEGY), info);
            return;
        }
        loadedAt = SystemClock.elapsedRealtime();
        listener.onAdLoaded(this, true);
    }

    public String d() {
        return info.getPlacementId();
    }

    public String e() {
        return info.getUnitId();
    }

    public String f() {
        return info.getErrorCode();
    }

    public String g() {
        return info.getPlatform();
    }

    /** Expired: an hour after it loaded. */
    public boolean a() {
        return SystemClock.elapsedRealtime() - loadedAt >= EXPIRY_MS;
    }

    /** Destroyed: nothing destroys an interstitial here. */
    public boolean b() {
        return false;
    }

    /** Shown: nothing shows an ad here. */
    public boolean c() {
        return false;
    }
}
