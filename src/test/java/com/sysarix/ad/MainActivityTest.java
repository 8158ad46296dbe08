/*
 * Robolectric tests that start MainActivity and drive the ad businesses. Each test registers an
 * Events recorder on a business singleton before the activity starts, so the ready of the first
 * load is caught. It then acts through the business and checks the event order and the LogUtil
 * lines; setMetaData, called before start, picks the ids AdConfig resolves.
 */
package com.sysarix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.sysarix.ad.business.AdBusinessListener;
import com.sysarix.ad.business.BannerAdBusiness;
import com.sysarix.ad.business.BaseAdBusiness;
import com.sysarix.ad.business.InterstitialAdBusiness;
import com.sysarix.ad.business.RewardAdBusiness;
import com.sysarix.ad.util.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Records each listener call as one word, in order, after registering itself through
     * setListener.
     */
    static class Events implements AdBusinessListener {
        final List<String> seen = new ArrayList<>();

        Events(BaseAdBusiness business) {
            business.setListener(this);
        }

        public void onAdReady() { seen.add("ready"); }
        public void onAdOpen() { seen.add("open"); }
        public void onAdClick() { seen.add("click"); }
        public void onAdClose() { seen.add("close"); }
        public void onAdReward() { seen.add("reward"); }
        public void onAdError() { seen.add("error"); }
    }

    /**
     * Messages logged under LogUtil.TAG so far, oldest first; BillingManagerTest imports it too.
     */
    public static List<String> logs() {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // Ad ids as the manifest's <meta-data> would set them.
    private static void setMetaData(String... namesAndValues) {
        Bundle metaData = new Bundle();
        // Arguments alternate name and value: ("A", "x") maps A to x, no arguments give an empty
        // bundle, and an odd count throws at i + 1.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            metaData.putString(namesAndValues[i], namesAndValues[i + 1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        // getApplicationInfo is answered from this package info, so AdConfig.load reads the ids
        // from here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void hostCreatesTheApplicationFromTheManifest() {
        // Robolectric builds the Application named in the manifest before each test, so these
        // checks need no activity.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SysarixMainApplication);
        assertSame(app, WalletUtils.context);
        assertTrue(Utils.started);
        assertTrue(logs().contains("SysarixMainApplication"));
    }

    @Test
    public void startLoadsEachTopAdAndDestroyReleasesThem() {
        Events banner = new Events(BannerAdBusiness.getInstance());
        Events reward = new Events(RewardAdBusiness.getInstance());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // No meta-data is set, so AdConfig.get returns each name unchanged, and each first entry
        // logs its setting name, as in FacebookBannerAd load FB_BANNER_PLACEMENT_ID_3.
        assertTrue(logs().containsAll(List.of("FacebookBannerAd load FB_BANNER_PLACEMENT_ID_3",
                "FacebookInterstitialAd load FB_INTERSTITIAL_PLACEMENT_ID_3", "AdmobRewardAd load ADMOB_REWARD_UNIT_ID_3")));
        controller.destroy();
        // After destroy the reward business reports error rather than showing, while its earlier
        // ready stays recorded.
        RewardAdBusiness.getInstance().showAd();
        assertEquals(List.of("ready"), banner.seen);
        assertEquals(List.of("ready", "error"), reward.seen);
    }

    @Test
    public void bannerShowsAtTheBottomIsClickedAndHideLoadsTheNext() {
        Events events = new Events(BannerAdBusiness.getInstance());
        // MainActivity sets no content view, so the banner that showBanner adds is the content
        // frame's first child.
        ViewGroup content = start().findViewById(android.R.id.content);
        BannerAdBusiness.getInstance().showAd();
        View bannerView = content.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        bannerView.performClick();
        // hideBanner detaches the view and reports close, and the next banner, the AdMob one in
        // the log, gives the second ready.
        BannerAdBusiness.getInstance().hideAd();
        assertNull(bannerView.getParent());
        assertEquals(List.of("ready", "open", "click", "close", "ready"), events.seen);
        assertTrue(logs().contains("AdmobBannerAd load ADMOB_BANNER_UNIT_ID_3"));
    }

    @Test
    public void interstitialShowsClosesAndLoadsTheNext() {
        Events events = new Events(InterstitialAdBusiness.getInstance());
        start();
        InterstitialAdBusiness.getInstance().showAd();
        assertEquals(List.of("ready", "open", "close", "ready"), events.seen);
    }

    @Test
    public void rewardedShowsRewardsClosesAndLoadsTheNextOfEqualPriority() {
        Events events = new Events(RewardAdBusiness.getInstance());
        start();
        RewardAdBusiness.getInstance().showAd();
        assertEquals(List.of("ready", "open", "reward", "close", "ready"), events.seen);
        // The entry after the AdMob reward ad is the Facebook one, which loads once the first
        // closes.
        assertTrue(logs().contains("FacebookRewardAd load FB_REWARD_PLACEMENT_ID_3"));
    }

    @Test
    public void failedLoadFallsToTheNextByPriorityWithTheManifestUnitId() {
        Events events = new Events(BannerAdBusiness.getInstance());
        // Worked case: AdConfig.get gives an empty string for the Facebook id, since only a
        // missing value falls back, so that load is expected to fail with No placement id.
        // onLoadFailed then moves to AdMob, whose id resolves to ca-app-pub-1/2; failures send no
        // event, so only AdMob's ready is recorded.
        setMetaData("FB_BANNER_PLACEMENT_ID_3", "", "ADMOB_BANNER_UNIT_ID_3", "ca-app-pub-1/2");
        start();
        List<String> logs = logs();
        assertTrue(logs.indexOf("FacebookBannerAd load failed:No placement id") < logs.indexOf("AdmobBannerAd load ca-app-pub-1/2"));
        assertEquals(List.of("ready"), events.seen);
    }

    @Test
    public void showWithNothingLoadedIsAnErrorAndTheListIsAskedForAgain30sLater() throws InterruptedException {
        Events events = new Events(InterstitialAdBusiness.getInstance());
        // All six interstitial ids resolve to empty strings, so every load fails and showAd finds
        // nothing to show.
        setMetaData("ADMOB_INTERSTITIAL_UNIT_ID_1", "", "ADMOB_INTERSTITIAL_UNIT_ID_2", "", "ADMOB_INTERSTITIAL_UNIT_ID_3", "",
                "FB_INTERSTITIAL_PLACEMENT_ID_1", "", "FB_INTERSTITIAL_PLACEMENT_ID_2", "", "FB_INTERSTITIAL_PLACEMENT_ID_3", "");
        start();
        InterstitialAdBusiness.getInstance().showAd();
        setMetaData();
        // Waits 31 s of wall-clock time, past the 30 s in the test's name; the retry's ready is
        // delivered on the main thread, so it appears only after the main looper is idled.
        Thread.sleep(31000);
        assertEquals(List.of("error"), events.seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error", "ready"), events.seen);
    }
}
