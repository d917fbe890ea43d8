/*
 * Checks the ResultAdManager singleton end to end under Robolectric. A Page listener records what
 * each load tells it, and writeProp drops config files where PropConfigUtils reads them. stats()
 * reads back the lines AdStatsLogger wrote. The loaders call their listeners during the load call
 * itself, so results are already recorded when a load returns. The global ad switch is a
 * singleton, so it is turned back on after every test.
 */
package com.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import clean.AdLoader;
import clean.AdStatsLogger;
import clean.AdSwitchManager;
import clean.AppLockAdLoader;
import clean.DefaultAdLoader;
import clean.InterstitialAdListener;
import clean.NativeAdListener;
import clean.PropConfigUtils;
import clean.RangeSlotAdLoader;
import clean.ResultPageAdLoader;
import clean.SlotElevenAdLoader;
import clean.SlotFourteenAdLoader;
import clean.SlotTenAdLoader;
import clean.SlotTwelveAdLoader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.hulk.mediation.openapi.e;
import org.hulk.mediation.openapi.g;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Robolectric supplies the application context, a package manager whose install time can be
 * edited, captured log lines, and a clock that moves only when advanced.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultAdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every test shares this one instance, so ads cached in one slot stay visible to later calls
     * on that slot.
     */
    private final ResultAdManager manager = ResultAdManager.getInstance();

    /** Records what a page is told: the ad, or "failed". */
    private static class Page implements InterstitialAdListener, NativeAdListener {
        /**
         * Holds the calls in order, as the ad object or the text failed; Object lets one list hold
         * both kinds.
         */
        final List<Object> heard = new ArrayList<>();

        @Override
        public void onAdLoaded(e ad) {
            heard.add(ad);
        }

        @Override
        public void onAdLoaded(g ad) {
            heard.add(ad);
        }

        @Override
        public void onAdFailed() {
            heard.add("failed");
        }
    }

    @After
    public void switchAdsBackOn() {
        AdSwitchManager.getInstance().setAdEnabled(true);
    }

    /**
     * Writes into getFilesDir(), the directory PropConfigUtils reads, replacing any earlier file
     * of that name.
     */
    private void writeProp(String fileName, String text) throws IOException {
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), fileName))) {
            out.write(text);
        }
    }

    private List<String> stats() {
        List<String> events = new ArrayList<>();
        // ShadowLog keeps Log.i calls, and filtering by the AdStats tag leaves only stats lines;
        // msg is the name=value text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdStatsLogger.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    private e loadInterstitial(int orderId) {
        Page page = new Page();
        manager.loadInterstitial(orderId, context, "test", page);
        // Null means the page heard nothing at all. A page told failed would make this cast throw.
        return page.heard.isEmpty() ? null : (e) page.heard.get(0);
    }

    private g loadNative(int orderId, int number) {
        Page page = new Page();
        manager.loadNative(orderId, context, "test", page, number);
        // Takes the first entry unconditionally, so it fits only loads expected to succeed: an
        // empty list or a failed entry throws.
        return (g) page.heard.get(0);
    }

    @Test
    public void loadInterstitialHandsOutTheAdAndReportsIt() {
        // The test expects slot 707's default strategy to split at its colon into platform plie
        // and unit HOME_INTER_SLOT_ID.
        e ad = loadInterstitial(707);

        assertEquals("plie", ad.g());
        assertEquals("HOME_INTER_SLOT_ID", ad.e());
        assertSame(ad, manager.getInterstitialAd(707));
        List<String> events = stats();
        // There are two events, the request and then its result, because e.h() calls onAdRequest
        // before onAdLoaded. The code is empty since getErrorCode returns empty text.
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("feature=HomeTransition platform=plie event=ad_request_result page=HomePage"));
        assertTrue(events.get(1).endsWith("result=view code= reason="));
    }

    @Test
    public void failedInterstitialTellsThePageAndReportsTheCode() throws IOException {
        // The strategy none has no colon, so platform and unit are both empty. isLoadable is then
        // false, and e.h() fails with no_strategy.
        writeProp("juhe_result_ads_config.prop", "inter_home_strategy=none\n");
        Page page = new Page();

        manager.loadInterstitial(707, context, "test", page);

        assertEquals(List.of("failed"), page.heard);
        assertTrue(stats().get(1).endsWith("result= code= reason=no_strategy"));
    }

    @Test
    public void adSwitchAndNewUserGateHoldBackInterstitials() throws IOException {
        // Slot 700 loads while the switch is on and no gate applies.
        assertTrue(loadInterstitial(700) != null);

        // With the switch off, the test expects slot 700 to be held back silently, while slots 707
        // and 370 still load.
        AdSwitchManager.getInstance().setAdEnabled(false);
        assertNull(loadInterstitial(700));
        assertTrue(loadInterstitial(707) != null);
        assertTrue(loadInterstitial(370) != null);
        AdSwitchManager.getInstance().setAdEnabled(true);

        // An install time of now makes NewUserUtils.isNewUser true for any positive hours, since
        // almost no time has passed.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        // The new-user gate holds back slot 700 but not slots 707 or 708.
        assertNull(loadInterstitial(700));
        assertTrue(loadInterstitial(707) != null);
        assertTrue(loadInterstitial(708) != null);
        // The test expects a zero here to lift the gate. For isNewUser, zero hours means elapsed
        // time must be below 0 ms, which never holds.
        writeProp("new_user_result.prop", "Result_pageAD=0\n");
        assertTrue(loadInterstitial(700) != null);
    }

    @Test
    public void propFileOverridesPositionAndStrategy() throws IOException {
        // Both keys override slot 705's defaults. The strategy plfb:CPU_UNIT splits at its first
        // colon into platform plfb and unit CPU_UNIT.
        writeProp("juhe_result_ads_config.prop",
                "inter_cpu_result_ad_position_id=POS_705\ninter_cpu_result_ad_strategy=plfb:CPU_UNIT\n");

        e ad = loadInterstitial(705);

        assertEquals("POS_705", ad.d());
        assertEquals("plfb", ad.g());
        assertEquals("CPU_UNIT", ad.e());
    }

    @Test
    public void loadNativeHandsOutTheAdAndCountsANegativeNumberAsZero() {
        // Asks for two ads but reads only the first callback.
        g ad = loadNative(303, 2);

        assertEquals("JUNK_RESULT_SLOT_ID", ad.m());
        assertSame(ad, manager.getNativeAd(303));
        assertTrue(stats().get(1).contains("feature=JunkFiles"));
        // A negative number would make i.a.d throw. A successful load here shows the count reached
        // the options as zero.
        assertSame(loadNative(304, -1), manager.getNativeAd(304));
    }

    @Test
    public void slotWithNoAdHandsOutNull() {
        // Slot 999 never loads, so both lookups find nothing.
        assertNull(manager.getNativeAd(999));
        assertNull(manager.getInterstitialAd(999));
    }

    @Test
    public void clearAdsDropsExpiredAdsAndKeepsLiveOnes() {
        g nativeAd = loadNative(307, 1);
        e interstitial = loadInterstitial(706);

        // Fresh ads are not expired, so clearAds keeps both.
        manager.clearAds(307);
        manager.clearAds(706);
        assertSame(nativeAd, manager.getNativeAd(307));
        assertSame(interstitial, manager.getInterstitialAd(706));

        // Exactly one hour meets the inclusive check, elapsed >= 3600000 ms, so both ads now
        // report expired and are dropped.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        manager.clearAds(307);
        manager.clearAds(706);
        assertNull(manager.getNativeAd(307));
        assertNull(manager.getInterstitialAd(706));
    }

    @Test
    public void releaseNativeLoaderDestroysItsAds() {
        loadNative(308, 1);

        // h.c() marks every ad it loaded as destroyed, so clearAds drops this ad even though it
        // has not expired.
        manager.releaseNativeLoader();
        manager.clearAds(308);

        assertNull(manager.getNativeAd(308));
        // The field is reachable because the test shares the manager's package. Releasing with no
        // loader is expected not to throw.
        manager.nativeAdLoader = null;
        manager.releaseNativeLoader();
    }

    @Test
    public void obtainLoaderGivesEachSlotItsLoaderUntilDestroyed() {
        // Slot 4 maps to the default loader here, though getInterstitialLoader gives null for it.
        // Slot 1 has no native loader.
        assertTrue(ResultAdManager.obtainLoader(context, 4) instanceof DefaultAdLoader);
        assertTrue(ResultAdManager.obtainLoader(context, 14) instanceof SlotFourteenAdLoader);
        assertTrue(ResultAdManager.obtainLoader(context, 310) instanceof ResultPageAdLoader);
        assertTrue(ResultAdManager.obtainLoader(context, 326) instanceof ResultPageAdLoader);
        assertNull(ResultAdManager.obtainLoader(context, 1));

        // The same slot returns the same instance until destroy() sets isDestroyed; after that, a
        // new one is built.
        AdLoader loader = ResultAdManager.obtainLoader(context, 303);
        assertSame(loader, ResultAdManager.obtainLoader(context, 303));
        loader.destroy();
        assertNotSame(loader, ResultAdManager.obtainLoader(context, 303));
    }

    @Test
    public void getInterstitialLoaderGivesEachSlotItsLoaderUntilDestroyed() {
        // Slot 25 falls in the range loader's slots, and slot 1001 gets the app lock loader.
        assertTrue(ResultAdManager.getInterstitialLoader(context, 1) instanceof DefaultAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 10) instanceof SlotTenAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 11) instanceof SlotElevenAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 12) instanceof SlotTwelveAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 14) instanceof SlotFourteenAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 25) instanceof RangeSlotAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 320) instanceof ResultPageAdLoader);
        assertTrue(ResultAdManager.getInterstitialLoader(context, 1001) instanceof AppLockAdLoader);
        assertNull(ResultAdManager.getInterstitialLoader(context, 4));

        // Slot 15 is cached and replaced after destroy(), just as in obtainLoader.
        AdLoader loader = ResultAdManager.getInterstitialLoader(context, 15);
        assertSame(loader, ResultAdManager.getInterstitialLoader(context, 15));
        loader.destroy();
        assertNotSame(loader, ResultAdManager.getInterstitialLoader(context, 15));
    }

    @Test
    public void getBigAdUnitIdReadsTheSlotsKey() throws IOException {
        // With no result_ads_config.prop yet, the lookup falls back to empty text.
        assertEquals("", ResultAdManager.getBigAdUnitId(context, 303));

        writeProp("result_ads_config.prop", "junk_result_big_ads_unit_id=BIG_303\n");

        // Slot 305 reads a different key, so it stays empty even after slot 303's key is written.
        assertEquals("BIG_303", ResultAdManager.getBigAdUnitId(context, 303));
        assertEquals("", ResultAdManager.getBigAdUnitId(context, 305));
    }

    @Test
    public void reportsLogOneEventUnderTheSlotsFeatureAndPage() {
        // Only slots 303 and 318 log; the slots in the loop are expected to write nothing.
        ResultAdManager.reportAdRequest(303, "", "", "UNIT", "plne");
        ResultAdManager.reportAdResult(318, "", "", "plne", "UNIT", "POS");
        for (int silent : new int[] {301, 306, 309, 310, 326}) {
            ResultAdManager.reportAdRequest(silent, "", "", "UNIT", "plne");
            ResultAdManager.reportAdResult(silent, "", "", "plne", "UNIT", "POS");
        }

        List<String> events = stats();
        assertEquals(2, events.size());
        // reportAdRequest logs event=ad_request under slot 303's feature and page names.
        assertTrue(events.get(0).startsWith("feature=JunkFiles platform=plne event=ad_request page=JunkFilesResultPage"));
        assertTrue(events.get(1).startsWith("feature=functionpage platform=plne event=ad_request_result page=MenuPage"));
        // reportAdResult logs result=view with an empty code and reason.
        assertTrue(events.get(1).endsWith("result=view code= reason="));
    }

    @Test
    public void failedNativeLoadReportsTheCodeAsTheReason() throws IOException {
        // plne: names a platform but an empty unit, which isLoadable rejects, so the load fails
        // with no_strategy.
        writeProp("juhe_result_ads_config.prop", "rubbish_clean_result_ad_strategy=plne:\n");
        Page page = new Page();

        manager.loadNative(303, context, "test", page, 1);

        assertEquals(List.of("failed"), page.heard);
        assertTrue(stats().get(1).endsWith("result= code= reason=no_strategy"));
    }

    @Test
    public void configKeysAndDefaultIds() {
        // Slot 303's position key, slot 707's strategy key and slot 370's default id, in
        // platform:unit form.
        assertEquals("rubbish_clean_result_ad_position_id", manager.getAdPositionKey(303));
        assertEquals("inter_home_strategy", manager.getAdStrategyKey(707));
        assertEquals("plie:APPLOCK_INTER_SLOT_ID", manager.getAdPlacementId(370));
        assertEquals("", manager.getAdLabel(303));
        // An unknown slot gives empty text rather than null.
        assertEquals("", manager.getAdPositionKey(999));
        assertEquals("", manager.getAdPlacementId(999));
    }

    @Test
    public void propConfigFallsBackToTheDefault() throws IOException {
        // A missing file throws on open, which returns the default.
        assertEquals("dflt", PropConfigUtils.getString(context, "missing.prop", "key", "dflt"));

        // count fails to parse and other is absent, so both give their defaults. Properties skips
        // the space after the equals sign, leaving 2.5.
        writeProp("a.prop", "count=abc\nhours= 2.5\n");

        assertEquals(7, PropConfigUtils.getInt(context, "a.prop", "count", 7));
        assertEquals(3, PropConfigUtils.getInt(context, "a.prop", "other", 3));
        assertEquals(2.5f, PropConfigUtils.getFloat(context, "a.prop", "hours", 24f), 0f);
    }
}
