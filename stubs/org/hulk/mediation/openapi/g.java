/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package org.hulk.mediation.openapi;

import android.os.SystemClock;

import clean.AdTrackInfo;

/** A native ad, loaded by h. */
public class g {
    private final AdTrackInfo info;
    private final long loadedAt = SystemClock.elapsedRealtime();
    boolean destroyed;

    g(AdTrackInfo info) {
        this.info = info;
    }

    public String l() {
        return info.getPlacementId();
    }

    public String m() {
        return info.getUnitId();
    }

    public String k() {
        return info.getErrorCode();
    }

    public String b() {
        return info.getPlatform();
    }

    /** Expired: an hour after it loaded. */
    public boolean a() {
        return SystemClock.elapsedRealtime() - loadedAt >= e.EXPIRY_MS;
    }

    /** Destroyed, with the loader that loaded it. */
    public boolean h() {
        return destroyed;
    }

    /** Shown: nothing shows an ad here. */
    public boolean i() {
        return false;
    }
}
