/*
 * Decides, for each integer order id, whether and how an ad for a result or transition screen is
 * requested, and keeps what comes back. Two static caches, guarded by one lock, hand out AdLoader
 * instances per id; they are built from fixed switch tables and rebuilt once a cached loader
 * reports itself destroyed. loadInterstitial and loadNative read a position id and a strategy id
 * from "juhe_result_ads_config.prop", with getAdPositionKey and getAdStrategyKey giving the keys
 * and getAdLabel and getAdPlacementId the fallbacks. Each then builds a mediation object and
 * attaches a listener. That listener stores a delivered ad in a per-id map, which
 * getInterstitialAd or getNativeAd read and clearAds prunes, and reports each request and outcome
 * through reportAdRequest and reportAdResult.
 */
package com.ads.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import clean.AdLoader;
import clean.AdStatsLogger;
import clean.AdSwitchManager;
import clean.AdTemplateType;
import clean.AdTrackInfo;
import clean.AppLockAdLoader;
import clean.DefaultAdLoader;
import clean.InterstitialAdListener;
import clean.InterstitialLoadListener;
import clean.LoadError;
import clean.NativeAdListener;
import clean.NativeLoadListener;
import clean.PropConfigUtils;
import clean.RangeSlotAdLoader;
import clean.ResultPageAdLoader;
import clean.SlotElevenAdLoader;
import clean.SlotFourteenAdLoader;
import clean.SlotTenAdLoader;
import clean.SlotTwelveAdLoader;

import com.baselib.utils.NewUserUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.hulk.mediation.openapi.e;
import org.hulk.mediation.openapi.f;
import org.hulk.mediation.openapi.g;
import org.hulk.mediation.openapi.h;
import org.hulk.mediation.openapi.i;

/**
 * Singleton created eagerly and reached through getInstance. The two loader caches are static,
 * while nativeAdLoader and the ad maps belong to the single instance, so every caller of
 * getInstance sees the same stored ads.
 */
public class ResultAdManager {
    /**
     * Loader cache for obtainLoader, keyed by order id. It can hold null values, because
     * obtainLoader stores whatever its switch produced, including nothing. A destroyed entry is
     * replaced on the next lookup for that id.
     */
    private static Map<Integer, AdLoader> loaders = new HashMap<>();
    /**
     * Loader cache for getInterstitialLoader. It only ever receives non-null loaders, so an id
     * that the table does not build leaves no entry at all.
     */
    private static Map<Integer, AdLoader> interLoaders = new HashMap<>();
    /**
     * One monitor shared by obtainLoader and getInterstitialLoader. The lookup, the destroyed
     * check, the build and the put therefore run as one step, and two threads asking for the same
     * id get the same new loader. The two caches still keep separate instances, even for an id
     * that both tables build, such as 14.
     */
    private static final Object lock = new Object();

    /**
     * Built when the class loads, so getInstance needs no locking and never returns null.
     */
    private static ResultAdManager instance = new ResultAdManager();

    /**
     * Holds the object built by the most recent loadNative call. Each call overwrites it, so
     * releaseNativeLoader only reaches the newest one.
     */
    public h nativeAdLoader;
    /**
     * Private, so the static instance stays the only one.
     */
    private ResultAdManager(){

    }

    /**
     * Calls c() on the object from the latest loadNative. Before any loadNative the field is null
     * and this method does nothing.
     */
    public void releaseNativeLoader() {
        if (nativeAdLoader != null) {
            nativeAdLoader.c();
        }
    }

    /**
     * Returns the cached AdLoader for orderId, or builds one when the cache has none or holds one
     * whose isDestroyed() is true. Ids 4, 14, 301–310 and 326 get a loader. Id 1 and every id
     * without a case give null, and that null is stored as well, so each later call runs the
     * switch again and gets null again. Callers have to handle a null result.
     */
    public static AdLoader obtainLoader(Context context, int orderId) {
        synchronized (lock) {
            AdLoader loader = loaders.get(orderId);
            if (loader != null) {
                // A destroyed loader counts as absent. The switch below then builds a fresh one,
                // and the put overwrites the stale entry.
                if (loader.isDestroyed()) {
                    loader = null;
                }
            }
            if (loader == null) {
                // Example: 305 falls through the grouped cases to ResultPageAdLoader, while 326
                // builds the same type through its own case. 14 builds SlotFourteenAdLoader, the
                // same type getInterstitialLoader builds for 14, but in a separate cache.
                switch (orderId) {
                    case 1:
                        break;
                    case 4:
                        loader = new DefaultAdLoader(context, orderId);
                        break;
                    case 14:
                        loader = new SlotFourteenAdLoader(context, orderId);
                        break;
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                    case 306:
                    case 307:
                    case 308:
                    case 309:
                    case 310:
                        loader = new ResultPageAdLoader(context, orderId);
                        break;
                    case 326:
                        loader = new ResultPageAdLoader(context, orderId);
                        break;
                }
                // Runs whether or not the switch produced a loader. Unlike getInterstitialLoader,
                // this cache stores null results too.
                loaders.put(orderId, loader);
            }
            return loader;
        }
    }
    /**
     * Returns the instance created when the class loaded.
     */
    public static ResultAdManager getInstance() {
        return instance;
    }

    /**
     * Requests an interstitial for orderId and reports back through listener. For ids other than
     * 707 and 370 it returns at once, without any listener callback, when AdSwitchManager reports
     * ads disabled or isNewUserProtected returns true. Otherwise it prunes finished entries for
     * the id, resolves the two ids from configuration, and builds a new mediation object with the
     * application context. The ad reaches the caller only through the listener and
     * interstitialAdMap.
     */
    public void loadInterstitial(int orderId, Context context, String source, InterstitialAdListener listener) {
        // 707 and 370 skip both gates, so they are requested even when ads are switched off or the
        // user counts as new.
        if (707 != orderId && 370 != orderId) {
            if (!AdSwitchManager.getInstance().isAdEnabled()) {
                return;
            }
            // A protected new user causes the same silent return as a disabled switch, so the
            // listener gets neither onAdLoaded nor onAdFailed.
            if (isNewUserProtected(context, orderId)) {
                return;
            }
        }
        // Pruning first removes a finished ad for this id before the new request starts. An entry
        // for which all three checks in clearAds are false stays until onAdLoaded overwrites it.
        clearAds(orderId);
        // From here on, the configuration lookups and the mediation object use the application
        // context instead of the caller's context.
        Context appContext = context.getApplicationContext();
        // The position id starts from getAdLabel's default for this id. That default is also
        // passed to the lookup below as its fallback.
        String positionDefaultId = getAdLabel(orderId);
        // Reads the configured position id under getAdPositionKey(orderId). The check further down
        // lets a non-empty value replace the default.
        String positionNewId = PropConfigUtils.getString(appContext, "juhe_result_ads_config.prop", getAdPositionKey(orderId), positionDefaultId);
        // The strategy default comes from getAdPlacementId. Example for 700:
        // "plie:JUNK_INTER_SLOT_ID".
        String strategyDefaultId = getAdPlacementId(orderId);
        // For 700 the key is "inter_rubbish_clean_result_ad_strategy". If the prop file gives an
        // empty value there, the check below puts "plie:JUNK_INTER_SLOT_ID" back.
        String strategyNewId = PropConfigUtils.getString(appContext, "juhe_result_ads_config.prop", getAdStrategyKey(orderId), strategyDefaultId);
        // The two fallbacks are written the opposite way round but behave the same: an empty
        // configured value keeps the code default, and a non-empty one wins.
        if(!TextUtils.isEmpty(positionNewId)) {
            positionDefaultId = positionNewId;
        }
        if(TextUtils.isEmpty(strategyNewId)) {
            strategyNewId = strategyDefaultId;
        }
        // The options are fixed for each request: the template
        // AdTemplateType.INTERSTITIAL_TYPE_2_3 plus the builder's a(true), finished with a().
        f adOptions = new f.a(AdTemplateType.INTERSTITIAL_TYPE_2_3).a(true).a();
        // A fresh object is built on every call. In this class only the listener keeps a reference
        // to it, by storing it in interstitialAdMap after a load.
        e interstitialAdLoader =
                new e(appContext, positionDefaultId, strategyNewId, adOptions);
        // The listener captures orderId and listener. Each callback therefore reports and stores
        // under the id of the request that created it, even while requests for other ids are
        // running.
        interstitialAdLoader.a(new InterstitialLoadListener() {

            @Override
            public void onAdFail(LoadError error, AdTrackInfo info) {
                // Stats are sent only when tracking info is present, but the caller's onAdFailed
                // fires either way. error.code becomes failCode, which reportAdResult logs as the
                // reason.
                if (info != null) {
                    String adErrorCode = info.getErrorCode();
                    String adPlatform = info.getPlatform();
                    String adUnitId = info.getUnitId();
                    String adPlacementId = info.getPlacementId();
                    reportAdResult(orderId, error.code, adErrorCode, adPlatform, adUnitId, adPlacementId);
                }
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            // Stores the ad, reports a "view" result, then tells the caller, in that order. By the
            // time the caller hears of the ad, getInterstitialAd already returns it.
            @Override
            public void onAdLoaded(e ad, boolean loadStatus) {
                // A null ad produces no store, no report and no callback, so in that case the
                // caller hears nothing.
                if (ad != null) {
                    // Replaces any earlier ad for this id.
                    interstitialAdMap.put(orderId, ad);
                    String adErrorCode = ad.f();
                    String adPlatform = ad.g();
                    String adUnitId = ad.e();
                    String adPlacementId = ad.d();
                    // The empty failCode makes reportAdResult log this as a "view" result with no
                    // reason. The tracking values come from accessors on the ad itself, not from
                    // an AdTrackInfo.
                    reportAdResult(orderId, "", adErrorCode, adPlatform, adUnitId, adPlacementId);
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                }
            }

            @Override
            public void onAdRequest(AdTrackInfo info) {
                // Request events carry an empty category. The error code, unit id and platform
                // come from the tracking info, and nothing is logged when the info is null.
                if (info != null) {
                    reportAdRequest(orderId, "", info.getErrorCode(), info.getUnitId(), info.getPlatform());
                }
            }
        });
        // Runs last, after the listener and everything its callbacks read are in place.
        interstitialAdLoader.h();
    }

    /**
     * Returns true when a new user must not get this interstitial. Protection is on only when the
     * int "Result_pageAD" in "new_user_result.prop" equals 1, and negative values count as 1. So 0
     * or 2 turn it off, and -5 turns it on. Only ids 700–706 and 370 are affected. For those,
     * NewUserUtils.isNewUser decides, given the float "result_inter_newuser_protect", which
     * defaults to 24f. Every other id returns false.
     */
    private boolean isNewUserProtected(Context context, int orderId) {
        int newUserOut = PropConfigUtils.getInt(context.getApplicationContext(), "new_user_result.prop", "Result_pageAD", 1);
        // The default and every negative value both end up as 1, so protection is on unless the
        // configuration holds 0 or a positive value other than 1.
        if (newUserOut < 0) {
            newUserOut = 1;
        }
        if (newUserOut == 1) {
            boolean interType = false;
            // 707 and 708 are not listed, so they are never protected here even when protection is
            // switched on.
            switch (orderId) {
                case 700:
                case 701:
                case 702:
                case 703:
                case 704:
                case 705:
                case 706:
                    interType = true;
                    break;
            }
            if (orderId == 370) {
                interType = true;
            }
            if (interType) {
                // Read only for protected ids. With the default 24f, what isNewUser returns for
                // that threshold becomes this method's answer.
                float time = PropConfigUtils.getFloat(context.getApplicationContext(), "new_user_result.prop", "result_inter_newuser_protect", 24f);
                if (NewUserUtils.isNewUser(context.getApplicationContext(), time)) {
                    return true;
                }
            }
        }
        // Reached when protection is off, the id is not protected, or isNewUser returned false.
        return false;
    }

    /**
     * Requests native ads for orderId and passes number to the options builder's d(...), with a
     * negative number passed as 0. Unlike loadInterstitial, it has no ad-switch or new-user gate.
     * It resolves the position and strategy ids the same way loadInterstitial does. The built
     * object replaces nativeAdLoader, so releaseNativeLoader later acts on this request's object.
     */
    public void loadNative(int orderId, Context context, String source, NativeAdListener listener, int number) {
        // Removes this id's feed and native entries, and a finished stored ad, as clearAds
        // describes.
        clearAds(orderId);
        // Example: -2 becomes 0, while 3 stays 3.
        if (number < 0) {
            number = 0;
        }
        clearAds(orderId);
        Context appContext = context.getApplicationContext();
        String positionDefaultId = getAdLabel(orderId);
        // Same lookup as loadInterstitial. For 303 the position key is
        // "rubbish_clean_result_ad_position_id".
        String positionNewId = PropConfigUtils.getString(appContext, "juhe_result_ads_config.prop", getAdPositionKey(orderId), positionDefaultId);
        String strategyDefaultId = getAdPlacementId(orderId);
        // For 303 the strategy key is "rubbish_clean_result_ad_strategy", with the default
        // "plne:JUNK_RESULT_SLOT_ID" if the configured value is empty.
        String strategyNewId = PropConfigUtils.getString(appContext, "juhe_result_ads_config.prop", getAdStrategyKey(orderId), strategyDefaultId);
        if(!TextUtils.isEmpty(positionNewId)) {
            positionDefaultId = positionNewId;
        }
        if(TextUtils.isEmpty(strategyNewId)) {
            strategyNewId = strategyDefaultId;
        }

        // Template AdTemplateType.NATIVE_TYPE_156_100, the builder's a(1) and the clamped number
        // are fixed into the options before the object is built.
        i adOptions = new i.a(AdTemplateType.NATIVE_TYPE_156_100)
                .a(1)
                .d(number)
                .a();
        // Assigned to the field before the listener is attached and before the final call, so
        // releaseNativeLoader can reach this object from then on.
        nativeAdLoader = new h(appContext, positionDefaultId, strategyNewId, adOptions);
        nativeAdLoader.a(new NativeLoadListener() {

            @Override
            public void onAdFail(LoadError error, AdTrackInfo info) {
                // As with interstitials, stats need tracking info, but the caller's onAdFailed
                // fires whether or not it is present.
                if (null != info) {
                    String adErrorCode = info.getErrorCode();
                    String adPlatform = info.getPlatform();
                    String adUnitId = info.getUnitId();
                    String adPlacementId = info.getPlacementId();
                    reportAdResult(orderId, error.code, adErrorCode, adPlatform, adUnitId, adPlacementId);
                }
                if (null != listener) {
                    listener.onAdFailed();
                }
            }

            // Stores, reports and then tells the caller. The caller's onAdLoaded can therefore
            // already read the ad back through getNativeAd.
            @Override
            public void onAdLoaded(g ad, boolean loadStatus) {
                if (ad != null) {
                    // Overwrites any previous native ad for this id, so getNativeAd returns the
                    // most recently delivered one.
                    nativeAdMap.put(orderId, ad);
                    String adErrorCode = ad.k();
                    String adPlatform = ad.b();
                    String adUnitId = ad.m();
                    String adPlacementId = ad.l();
                    // The four values come from the ad's own accessors and are passed in the order
                    // error code, platform, unit id, placement id that reportAdResult expects. The
                    // empty failCode marks this as a "view" result.
                    reportAdResult(orderId, "", adErrorCode, adPlatform, adUnitId, adPlacementId);
                    if (null != listener) {
                        listener.onAdLoaded(ad);
                    }
                }
            }

            @Override
            public void onAdRequest(AdTrackInfo info) {
                // Same request report as for interstitials, with an empty category.
                if (info != null) {
                    reportAdRequest(orderId, "", info.getErrorCode(), info.getUnitId(), info.getPlatform());
                }
            }
        });
        // Runs last, after the field and the listener are in place.
        nativeAdLoader.a();
    }

    /**
     * Follows the same cache-or-build pattern as obtainLoader, with its own map and a wider table.
     * 1 gets DefaultAdLoader; 10, 11, 12 and 14 get their own types; 15–25 get RangeSlotAdLoader;
     * 301–310 and 320–326 get ResultPageAdLoader; 1001 gets AppLockAdLoader. Unknown ids return
     * null and are not cached. Example: 24 builds a RangeSlotAdLoader once and returns that same
     * one until isDestroyed() is true.
     */
    public static AdLoader getInterstitialLoader(Context context, int orderId) {
        synchronized (lock) {
            AdLoader loader = interLoaders.get(orderId);
            if (loader != null) {
                // A destroyed loader counts as absent, and the put below replaces it.
                if (loader.isDestroyed()) {
                    loader = null;
                }
            }
            if (loader == null) {
                switch (orderId) {
                    case 1:
                        loader = new DefaultAdLoader(context, orderId);
                        break;
                    case 10:
                        loader = new SlotTenAdLoader(context, orderId);
                        break;
                    case 11:
                        loader = new SlotElevenAdLoader(context, orderId);
                        break;
                    case 12:
                        loader = new SlotTwelveAdLoader(context, orderId);
                        break;
                    case 14:
                        loader = new SlotFourteenAdLoader(context, orderId);
                        break;
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        // All eleven ids 15–25 share one loader type but get separate instances,
                        // each cached under its own id.
                        loader = new RangeSlotAdLoader(context, orderId);
                        break;
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                    case 306:
                    case 307:
                    case 308:
                    case 309:
                    case 310:
                    case 320:
                    case 321:
                    case 322:
                    case 323:
                    case 324:
                    case 325:

                    // 320–325 fall through the blank line into this case, so 301–310 and 320–326
                    // all share this branch.
                    case 326:
                        loader = new ResultPageAdLoader(context, orderId);
                        break;
                    // Built without orderId, but still cached under 1001 like the others.
                    case 1001:
                        loader = new AppLockAdLoader(context);
                        break;
                }
                // Only non-null loaders are cached, so an unknown id leaves the map unchanged.
                if (loader != null) {
                    interLoaders.put(orderId, loader);
                }
            }
            // Returned while the lock is still held. The caller gets the same instance that the
            // cache holds.
            return loader;
        }
    }

    private Map<Integer, TTNativeAd> nativeAds = new ArrayMap<>();
    private List<g> pendingAds = new ArrayList<>();
    /**
     * Returns the last native ad that loadNative's onAdLoaded stored for orderId. It returns null
     * if none was stored or clearAds removed it. Reading does not remove the ad, so repeated calls
     * return the same object until it is replaced or pruned.
     */
    public g getNativeAd(int orderId) {
        if (nativeAdMap != null && nativeAdMap.containsKey(orderId)) {
            return nativeAdMap.get(orderId);
        }
        return null;
    }

    private Map<Integer, TTFeedAd> feedAds = new ArrayMap<>();
    /**
     * Native ads keyed by order id. Only loadNative's onAdLoaded writes to it, getNativeAd reads
     * it, and clearAds prunes it.
     */
    private Map<Integer,g> nativeAdMap = new ArrayMap<>();
    /**
     * Interstitial ads keyed by order id. Only loadInterstitial's onAdLoaded writes to it,
     * getInterstitialAd reads it, and clearAds prunes it.
     */
    private Map<Integer,e> interstitialAdMap = new ArrayMap<>();

    private List<g> adQueue = new LinkedList<>();
    private List<g> cachedAds = new ArrayList<>();
    /**
     * Returns the last interstitial stored for orderId, or null. Like getNativeAd, it leaves the
     * entry in place.
     */
    public e getInterstitialAd(int orderId) {
        if (interstitialAdMap != null && interstitialAdMap.containsKey(orderId)) {
            return interstitialAdMap.get(orderId);
        }
        return null;
    }

    /**
     * Always drops this id's feed and native entries. An entry in nativeAdMap or interstitialAdMap
     * is dropped only when the stored ad returns true from one of three checks: i(), a() or h()
     * for native ads, and b(), a() or c() for interstitials. The checks run left to right and stop
     * at the first true. An ad for which all three are false is kept. Both load methods call this
     * before requesting.
     */
    public void clearAds(int orderId) {
        if (feedAds != null && feedAds.containsKey(orderId)) {
            feedAds.remove(orderId);
        }
        if (nativeAds != null && nativeAds.containsKey(orderId)) {
            nativeAds.remove(orderId);
        }
        // A stored null value is left in place; only a non-null ad is tested.
        if (nativeAdMap != null && nativeAdMap.containsKey(orderId)) {
            if (nativeAdMap.get(orderId) != null) {
                if (nativeAdMap.get(orderId).i() || nativeAdMap.get(orderId).a() || nativeAdMap.get(orderId).h()) {
                    nativeAdMap.remove(orderId);
                }
            }
        }
        // Same rule for interstitials, using that type's three checks.
        if (interstitialAdMap != null && interstitialAdMap.containsKey(orderId)) {
            if (interstitialAdMap.get(orderId) != null) {
                if (interstitialAdMap.get(orderId).b() || interstitialAdMap.get(orderId).a() || interstitialAdMap.get(orderId).c()) {
                    interstitialAdMap.remove(orderId);
                }
            }
        }
    }

    /**
     * Returns the configured big-ad unit id for orderId from "result_ads_config.prop". The key
     * comes from getBigAdUnitKey, and the value picked in the switch below serves as the default.
     * Unlike the load methods, this passes the caller's context straight to PropConfigUtils.
     */
    public static String getBigAdUnitId(Context context, int orderId) {
        String key = getBigAdUnitKey(orderId);
        String bigAdUnitId = "";
        // Ids without a case keep the value the variable was set to, so they get the same default
        // as the listed ones.
        switch (orderId) {
            case 301:
                bigAdUnitId = "";
                break;
            case 302:
                bigAdUnitId = "";
                break;
            case 303:
                bigAdUnitId = "";
                break;
            case 304:
                bigAdUnitId = "";
                break;
            case 305:
                bigAdUnitId = "";
                break;
            case 306:
                bigAdUnitId = "";
                break;
            case 307:
                bigAdUnitId = "";
                break;
            case 308:
                bigAdUnitId = "";
                break;
            case 315:
                bigAdUnitId = "";
                break;
            case 317:
                bigAdUnitId = "";
                break;
        }
        return PropConfigUtils.getString(context, "result_ads_config.prop", key, bigAdUnitId);
    }

    /**
     * Logs an ad-request event through AdStatsLogger for ids 302–305, 307, 308, 315, 317 and
     * 700–707. Ids 301, 306, 326 and every id without a case log nothing. The fifth logger
     * argument is the unit id and the seventh is the category. It has no cases for 318 and 319, so
     * requests for those ids are not logged, although reportAdResult logs their results.
     */
    public static void reportAdRequest(int orderId, String category,
                                       String errorCode, String unitId, String platform) {
        switch (orderId) {
            case 301:
                break;
            case 302:
                // Result-page ids tag their events "native" and use a result-page name as the
                // fourth argument. The unit id goes fifth and the category seventh.
                AdStatsLogger.logAdEvent(
                        "CpuCooler",
                        platform,
                        "ad_request",
                        "CpuCoolerResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 303:
                AdStatsLogger.logAdEvent(
                        "JunkFiles",
                        platform,
                        "ad_request",
                        "JunkFilesResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 304:
                AdStatsLogger.logAdEvent(
                        "ChargingAssistant",
                        platform,
                        "ad_request",
                        "ChargingAssistant",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 305:
                AdStatsLogger.logAdEvent(
                        "AntiVirus",
                        platform,
                        "ad_request",
                        "VirusResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 306:
                break;
            case 307:
                AdStatsLogger.logAdEvent(
                        "MemoryBoost",
                        platform,
                        "ad_request",
                        "MemoryBoostResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 308:
                AdStatsLogger.logAdEvent(
                        "NotifyCleaner",
                        platform,
                        "ad_request",
                        "NotifyCleanerResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 315:
                AdStatsLogger.logAdEvent(
                        "FullScan",
                        platform,
                        "ad_request",
                        "FullScanResultPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            case 317:
                AdStatsLogger.logAdEvent(
                        "RealTimeProtection",
                        platform,
                        "ad_request",
                        "RealTimeProtectionPage",
                        unitId,
                        "native",
                        category,
                        "",
                        errorCode, "");
                break;
            // Transition-page ids 700–707 tag their events "interstitial" instead. Otherwise they
            // use the same argument order as the native cases.
            case 700:
                AdStatsLogger.logAdEvent(
                        "JunkFiles",
                        platform,
                        "ad_request_result",
                        "JunkFilesTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 701:
                AdStatsLogger.logAdEvent(
                        "AntiVirus",
                        platform,
                        "ad_request_result",
                        "AntiVirusTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 702:
                AdStatsLogger.logAdEvent(
                        "NotifyCleaner",
                        platform,
                        "ad_request_result",
                        "NotifCleanerTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 703:
                AdStatsLogger.logAdEvent(
                        "FullScan",
                        platform,
                        "ad_request_result",
                        "FullScanTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 704:
                AdStatsLogger.logAdEvent(
                        "MemoryBoost",
                        platform,
                        "ad_request_result",
                        "MemoryBoostTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 705:
                AdStatsLogger.logAdEvent(
                        "CpuCooler",
                        platform,
                        "ad_request_result",
                        "CpuTransitionPage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 706:
                AdStatsLogger.logAdEvent(
                        "ChargingAssistant",
                        platform,
                        "ad_request_result",
                        "ChargingAssistant",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 707:
                AdStatsLogger.logAdEvent(
                        "HomeTransition",
                        platform,
                        "ad_request_result",
                        "HomePage",
                        unitId,
                        "interstitial",
                        category,
                        "",
                        errorCode, "");

                break;
            case 326:
                break;
        }
    }

    /**
     * Logs the outcome of a request. Ids 302–305, 307, 308, 315, 317, 318 and 319 log as "native",
     * and 700–707 as "interstitial". Ids 301, 306, 309, 310, 326 and any id without a case log
     * nothing. The argument layout differs from reportAdRequest: placementId goes fifth and unitId
     * seventh, followed by result, errorCode and reason.
     */
    public static void reportAdResult(int orderId, String failCode,
                                      String errorCode, String platform, String unitId, String placementId) {
        // a failure's code is reported as the reason, a load (no code) as a "view" result
        String reason = failCode;
        String result;
        // TextUtils.isEmpty treats null like an empty string, so a null failCode is logged as a
        // "view" result. Example: failCode "2" gives result "" and reason "2"; failCode "" gives
        // result "view" and reason "".
        if (!TextUtils.isEmpty(failCode)) {
            result = "";
        } else {
            reason = "";
            result = "view";
        }

        // The same result and reason values go to every case. Only the labels and the native or
        // interstitial tag change from id to id.
        switch (orderId) {
            case 301:
                break;
            case 302:
                AdStatsLogger.logAdEvent(
                        "CpuCooler",
                        platform,
                        "ad_request_result",
                        "CpuCoolerResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 303:
                AdStatsLogger.logAdEvent(
                        "JunkFiles",
                        platform,
                        "ad_request_result",
                        "JunkFilesResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 304:
                AdStatsLogger.logAdEvent(
                        "ChargingAssistant",
                        platform,
                        "ad_request_result",
                        "ChargingAssistant",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 305:
                AdStatsLogger.logAdEvent(
                        "AntiVirus",
                        platform,
                        "ad_request_result",
                        "VirusResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 306:
                break;
            case 307:
                AdStatsLogger.logAdEvent(
                        "MemoryBoost",
                        platform,
                        "ad_request_result",
                        "MemoryBoostResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 308:
                AdStatsLogger.logAdEvent(
                        "NotifyCleaner",
                        platform,
                        "ad_request_result",
                        "NotifyCleanerResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 309:
            case 310:
                break;
            case 315:
                AdStatsLogger.logAdEvent(
                        "FullScan",
                        platform,
                        "ad_request_result",
                        "FullScanResultPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 317:
                AdStatsLogger.logAdEvent(
                        "RealTimeProtection",
                        platform,
                        "ad_request_result",
                        "RealTimeProtectionPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            // 318 and 319 log under their own first-argument labels and page names instead of a
            // feature name shared with a transition id.
            case 318:
                AdStatsLogger.logAdEvent(
                        "functionpage",
                        platform,
                        "ad_request_result",
                        "MenuPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 319:
                AdStatsLogger.logAdEvent(
                        "notifylist",
                        platform,
                        "ad_request_result",
                        "NotifyCleanerListPage",
                        placementId,
                        "native",
                        unitId,
                        result,
                        errorCode, reason);
                break;
            case 700:
                AdStatsLogger.logAdEvent(
                        "JunkFiles",
                        platform,
                        "ad_request_result",
                        "JunkFilesTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 701:
                AdStatsLogger.logAdEvent(
                        "AntiVirus",
                        platform,
                        "ad_request_result",
                        "AntiVirusTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 702:
                AdStatsLogger.logAdEvent(
                        "NotifyCleaner",
                        platform,
                        "ad_request_result",
                        "NotifCleanerTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 703:
                AdStatsLogger.logAdEvent(
                        "FullScan",
                        platform,
                        "ad_request_result",
                        "FullScanTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 704:
                AdStatsLogger.logAdEvent(
                        "MemoryBoost",
                        platform,
                        "ad_request_result",
                        "MemoryBoostTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 705:
                AdStatsLogger.logAdEvent(
                        "CpuCooler",
                        platform,
                        "ad_request_result",
                        "CpuTransitionPage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 706:
                AdStatsLogger.logAdEvent(
                        "ChargingAssistant",
                        platform,
                        "ad_request_result",
                        "ChargingAssistant",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 707:
                AdStatsLogger.logAdEvent(
                        "HomeTransition",
                        platform,
                        "ad_request_result",
                        "HomePage",
                        placementId,
                        "interstitial",
                        unitId,
                        result,
                        errorCode, reason);

                break;
            case 326:
                break;
        }
    }

    /**
     * Maps an order id to the key getBigAdUnitId reads. 305, 317 and every id without a case end
     * with the value the variable was set to, so lookups for all of them use that one key.
     */
    private static String getBigAdUnitKey(int orderId) {
        String key = "";
        switch (orderId) {
            case 301:
                key = "boost_result_big_ads_unit_id";
                break;
            case 302:
                key = "cpu_result_big_ads_unit_id";
                break;
            case 303:
                key = "junk_result_big_ads_unit_id";
                break;
            case 304:
                key = "battery_saver_big_unit_id";
                break;
            case 305:
                key = "";
                break;
            case 306:
                key = "special_clean_result_big_ads_unit_id";
                break;
            case 307:
                key = "notify_boost_unit_id";
                break;
            case 308:
                key = "notification_cleaner_result_big_unit_id";
                break;
            case 315:
                key = "full_scan_result_ads_unit_id";
                break;
            case 317:
                key = "";
                break;
        }
        return key;
    }
    
    /**
     * Maps an order id to the prop key that holds its position id. It covers the ids of both load
     * methods: 700–708, 370, 380, 390, 400, 1001, 302–305, 307, 308, 315, 317–319, 340, 402 and
     * 420. Ids 301, 306, 309, 310, 326 and ids without a case keep the initial value. Example: 708
     * gives "inter_weather_detail_ad_position_id". In loadInterstitial, 708 still passes through
     * the switch gate but is not among the ids isNewUserProtected restricts.
     */
    public String getAdPositionKey(int orderId) {
        String key = "";
        switch (orderId) {
            case 700:
                key = "inter_rubbish_clean_result_ad_position_id";
                break;
            case 701:
                key = "inter_anti_virus_result_ad_position_id";
                break;
            case 702:
                key = "inter_notify_clean_result_ad_position_id";
                break;
            case 703:
                key = "inter_full_scan_result_ad_position_id";
                break;
            case 704:
                key = "inter_notify_boost_result_ad_position_id";
                break;
            case 705:
                key = "inter_cpu_result_ad_position_id";
                break;
            case 706:
                key = "inter_charging_result_ad_position_id";
                break;
            case 707:
                key = "inter_home_ad_position_id";
                break;
            case 708:
                key = "inter_weather_detail_ad_position_id";
                break;
            case 370:
                key = "inter_applock_inter_ad_position_id";
                break;
            case 380:
                key = "inter_wallpaper_position_id";
                break;
            case 390:
                key = "inter_phone_wallpaper_position_id";
                break;
            case 400:
                key = "inter_set_phone_wallpaper_position_id";
                break;
            case 1001:
                key = "applock_ad_position_id";
                break;
            case 326:
                break;
            case 301:
                break;
            case 302:
                key = "cpu_result_ad_position_id";
                break;
            case 303:
                key = "rubbish_clean_result_ad_position_id";
                break;
            case 304:
                key = "charging_result_ad_position_id";
                break;
            case 305:
                key = "anti_virus_result_ad_position_id";
                break;
            case 306:
                break;
            case 307:
                key = "notify_boost_result_ad_position_id";
                break;
            case 308:
                key = "notify_clean_result_ad_position_id";
                break;
            case 309:
                break;
            case 310:
                break;
            case 315:
                key = "full_scan_result_ad_position_id";
                break;
            case 317:
                key = "rtp_result_ad_position_id";
                break;
            case 318:
                key = "fun_fragment_ad_position_id";
                break;
            case 319:
                key = "notify_clean_list_ad_position_id";
                break;
            case 402:
                key = "save_power_result_native_ad_position_id";
                break;
            case 420:
                key = "save_power_result_ad_position_id";
                break;
            case 340:
                key = "weixin_native_ad_position_id";
                break;
        }
        return key;
    }

    /**
     * Works in parallel with getAdPositionKey and covers the same ids, but maps each one to the
     * prop key for its strategy id. A non-empty value found there replaces getAdPlacementId's
     * default. Ids 301, 306, 309, 310, 326 and ids without a case keep the initial value.
     */
    public String getAdStrategyKey(int orderId) {
        String key = "";
        switch (orderId) {
            case 700:
                key = "inter_rubbish_clean_result_ad_strategy";
                break;
            case 701:
                key = "inter_anti_virus_result_ad_strategy";
                break;
            case 702:
                key = "inter_notify_clean_result_ad_strategy";
                break;
            case 703:
                key = "inter_full_scan_result_ad_strategy";
                break;
            case 704:
                key = "inter_notify_boost_clean_result_ad_strategy";
                break;
            case 705:
                key = "inter_cpu_result_ad_strategy";
                break;
            case 706:
                key = "inter_charging_result_ad_strategy";
                break;
            case 707:
                key = "inter_home_strategy";
                break;
            case 708:
                key = "inter_weather_detail";
                break;
            case 370:
                key = "applock_inter_ad_strategy";
                break;
            case 380:
                key = "wallpaper_inter_ad_strategy";
                break;
            case 390:
                key = "phone_wallpaper_inter_ad_strategy";
                break;
            case 400:
                key = "set_phone_wallpaper_inter_ad_strategy";
                break;
            case 1001:
                key = "applock_ad_strategy";
                break;
            case 326:
                break;
            case 301:
                break;
            case 302:
                key = "cpu_result_ad_strategy";
                break;
            case 303:
                key = "rubbish_clean_result_ad_strategy";
                break;
            case 304:
                key = "charging_result_ad_strategy";
                break;
            case 305:
                key = "anti_virus_result_ad_strategy";
                break;
            case 306:
                break;
            case 307:
                key = "notify_boost_clean_result_ad_strategy";
                break;
            case 308:
                key = "notify_clean_result_ad_strategy";
                break;
            case 309:
                break;
            case 310:
                break;
            case 315:
                key = "full_scan_result_ad_strategy";
                break;
            case 317:
                key = "rtp_result_ad_strategy";
                break;
            case 318:
                key = "fun_fragment_ad_strategy";
                break;
            case 319:
                key = "notify_clean_list_ad_strategy";
                break;
            case 402:
                key = "ave_power_result_native_strategy";
                break;
            case 420:
                key = "save_power_result_strategy";
                break;

            case 340:
                key = "weixin_native_ad_strategy";
                break;
        }
        return key;
    }

    /**
     * Supplies the code default for the strategy id, used when the configured value is empty.
     * Example: 1001 gives "plne:APPLOCK_SLOT_ID", and 708 gives
     * "plie:WEATHER_DETAIL_INTER_SLOT_ID". Ids 301, 306, 309, 310, 317, 326, 380, 390, 400 and any
     * id without a case end with the value the method started with.
     */
    public String getAdPlacementId(int orderId) {
        String key = "";
        switch (orderId) {
            case 700:
                key = "plie:JUNK_INTER_SLOT_ID";
                break;
            case 701:
                key = "plie:ANTI_VIRUS_INTER_SLOT_ID";
                break;
            case 702:
                key = "plie:NOTIFY_CLEAN_INTER_SLOT_ID";
                break;
            case 703:
                key = "plie:FULL_SCAN_INTER_SLOT_ID";
                break;
            case 704:
                key = "plie:BOOST_INTER_SLOT_ID";
                break;
            case 705:
                key = "plie:CPU_INTER_SLOT_ID";
                break;
            case 706:
                key = "plie:CHARGING_INTER_SLOT_ID";
                break;
            case 707:
                key = "plie:HOME_INTER_SLOT_ID";
                break;
            case 370:
                key = "plie:APPLOCK_INTER_SLOT_ID";
                break;
            case 380:
                key = "";
                break;
            case 390:
                key = "";
                break;
            case 400:
                key = "";
                break;
            case 1001:
                key = "plne:APPLOCK_SLOT_ID";
                break;
            case 326:
                break;
            case 301:
                break;
            case 302:
                key = "plne:CPU_RESULT_SLOT_ID";
                break;
            case 303:
                key = "plne:JUNK_RESULT_SLOT_ID";
                break;
            case 304:
                key = "plne:CHARGING_RESULT_SLOT_ID";
                break;
            case 305:
                key = "plne:ANTI_VIRUS_RESULT_SLOT_ID";
                break;
            case 306:
                break;
            case 307:
                key = "plne:BOOST_RESULT_SLOT_ID";
                break;
            case 308:
                key = "plne:NOTIFY_CLEAN_RESULT_SLOT_ID";
                break;
            case 309:
                break;
            case 310:
                break;
            case 315:
                key = "plne:FULL_SCAN_RESULT_SLOT_ID";
                break;
            case 317:
                key = "";
                break;
            case 318:
                key = "plne:FUNCTION_PAGE_SLOT_ID";
                break;
            case 319:
                key = "plne:NOTIFY_CLEAN_LIST_SLOT_ID";
                break;
            case 402:
                key = "plne:SAVE_POWER_NATIVE_SLOT_ID";
                break;
            case 420:
                key = "plie:SAVE_POWER_INTER_SLOT_ID";
                break;

            case 340:
                key = "plne:WEIXIN_NATIVE_SLOT_ID";
                break;
            case 708:
                key = "plie:WEATHER_DETAIL_INTER_SLOT_ID";
                break;

        }
        return key;
    }

    /**
     * Supplies the code default for the position id. It is used both as the fallback of the prop
     * lookup and when the looked-up value is empty. Every case assigns the same value the method
     * starts with, so the result does not change with orderId, and the configured value decides
     * the position id whenever it is non-empty.
     */
    public String getAdLabel(int orderId) {
        String key = "";
        switch (orderId) {
            case 700:
                key = "";
                break;
            case 701:
                key = "";
                break;
            case 702:
                key = "";
                break;
            case 703:
                key = "";
                break;
            case 704:
                key = "";
                break;
            case 705:
                key = "";
                break;
            case 706:
                key = "";
                break;
            case 707:
                key = "";
                break;
            case 370:
                key = "";
                break;
            case 380:
                key = "";
                break;
            case 390:
                key = "";
                break;
            case 400:
                key = "";
                break;
            case 1001:
                key = "";
                break;
            case 326:
                break;
            case 302:
                key = "";
                break;
            case 303:
                key = "";
                break;
            case 304:
                key = "";
                break;
            case 305:
                key = "";
                break;
            case 317:
                key = "";
                break;
            case 318:
                key = "";
                break;
            case 319:
                key = "";
                break;
            case 402:
                key = "";
                break;
            case 420:
                key = "";
                break;

            case 340:
                key = "";
                break;
        }
        return key;
    }

}
