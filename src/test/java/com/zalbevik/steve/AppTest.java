/*
 * Robolectric tests of the app against a SongServer that is opened before each test and closed
 * after it. Each test launches main or refre, lets the song job and posted tasks run, then checks
 * the placed views, the scaled layout, the song list, the opening of a song and the ad events.
 * Results are read from the view tree by tag, from AbsoluteLayout params, from Robolectric shadows
 * of dialogs and started intents, and from the lines logged under the B4A tag.
 */
package com.zalbevik.steve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import com.quadania.wrapper.FacebookAudienceNetworkWrap;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import songserver.SongServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A new server per test, so every launch reads its songs from a server of its own.
     */
    private SongServer server;

    @Before
    public void startServer() throws Exception {
        server = new SongServer();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    private static void idle() {
        // Runs whatever was posted to the main looper, such as events raised from other threads;
        // the ad tests call it after each action and before reading the log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log() {
        // Only the messages logged under the B4A tag, where Common.LogImpl writes, in the order
        // they were logged.
        return ShadowLog.getLogsForTag("B4A").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static AbsoluteLayout.LayoutParams place(View view) {
        // The stubs place every view by AbsoluteLayout params, so these are the layout's x, y,
        // width and height, not measured positions.
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }

    /** The list's item panels, in their order. */
    private static ViewGroup items(main activity) {
        // Follows customlistview's structure: its base panel holds the ScrollView as child 0, and
        // that ScrollView holds the vertical LinearLayout of item panels.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity._mainpage._lyrics._asview().getObject()).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    private static List<String> texts(ViewGroup items, String tag) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++)
            texts.add(((TextView) items.getChildAt(i).findViewWithTag(tag)).getText().toString());
        return texts;
    }

    // The start and the B4A runtime

    @Test
    public void startShowsMainPageWithBoundViews() throws Exception {
        main activity = Launch.start();
        View root = activity.findViewById(android.R.id.content);
        // assertSame checks that the field bound by the layout wraps the very view tagged lyrics,
        // not a copy.
        assertSame(root.findViewWithTag("lyrics"), activity._mainpage._lyrics._asview().getObject());
        assertNotNull(root.findViewWithTag("button1"));
    }

    @Test
    public void button1ShowsHelloWorldBox() throws Exception {
        Launch.start().findViewById(android.R.id.content).findViewWithTag("button1").performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        // button1's click sub shows its box through MsgboxAsync, which returns at once, so the
        // dialog is already the latest one here.
        assertEquals("B4X", shadowOf(box).getTitle().toString());
        assertEquals("Hello world!", shadowOf(box).getMessage().toString());
    }

    @Test
    public void refrCentresLabel3AndButton1() {
        View root = Robolectric.buildActivity(refre.class).setup().get().findViewById(android.R.id.content);
        int width = root.getResources().getDisplayMetrics().widthPixels;
        for (String tag : new String[] {"label3", "button1"}) {
            AbsoluteLayout.LayoutParams place = place(root.findViewWithTag(tag));
            // Centred means x is half the screen width less half the view's width; for a screen
            // 320 wide and a view 100 wide that is 160 - 50 = 110, and integer division rounds
            // each half down.
            assertEquals(tag, width / 2 - place.width / 2, place.x);
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp")
    public void scaleAllEnlargesViewsOnALargerScreen() {
        View root = Robolectric.buildActivity(refre.class).setup().get().findViewById(android.R.id.content);
        // twice the 320x480 diagonal at rate 0.3: 1.3 times the layout's 300x50 at top 20 and 100x50 at top 100
        AbsoluteLayout.LayoutParams label3 = place(root.findViewWithTag("label3")), button1 = place(root.findViewWithTag("button1"));
        assertEquals(List.of(390, 65, 26, 130, 65, 130), List.of(label3.width, label3.height, label3.y, button1.width, button1.height, button1.y));
    }

    // The song list

    @Test
    public void songsOfTheSingerAreListedOnceAsTheServerOrdersThem() throws Exception {
        main activity = Launch.start();
        // Counts the root's children after the first appearance, so that a second appearance
        // adding a view would change the count.
        int views = ((ViewGroup) activity._mainpage._root.getObject()).getChildCount();
        // the page appears again, as on the way back from a song: no second banner, no song twice
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        // Waits for any httpjob thread the resume started, then runs what it posted, so a second
        // fill of the list would show before the asserts.
        Launch.settle();
        assertEquals(views, ((ViewGroup) activity._mainpage._root.getObject()).getChildCount());
        ViewGroup items = items(activity);
        // The titles come in the server's order and appear once each; the roun labels read 1 to 3
        // in that same order.
        assertEquals(List.of("Open Sky", "River Of Grace", "Morning Light"), texts(items, "named"));
        assertEquals(List.of("1", "2", "3"), texts(items, "roun"));
    }

    @Test
    public void failedJobLeavesTheListEmpty() throws Exception {
        // With the server closed before launch the song job fails; the list view must still exist
        // with no items, so items() itself does not throw.
        server.close();
        assertEquals(0, items(Launch.start()).getChildCount());
    }

    @Test
    public void tappingASongOpensRefreWithItsTitle() throws Exception {
        main activity = Launch.start();
        // Child 1 is the second song; its click raises lyrics_itemclick with index 1, the event
        // name coming from the field name lyrics.
        items(activity).getChildAt(1).performClick();
        assertEquals("River Of Grace", main._tit);
        // Robolectric does not start the next activity itself; the intent only waits in the
        // shadow's queue, built by StartActivity with the class alone.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(refre.class.getName(), started.getComponent().getClassName());
        // refre is built by hand from that intent; its label shows main._tit, which the tap set
        // just before.
        refre song = Robolectric.buildActivity(refre.class, started).setup().get();
        assertEquals("River Of Grace", song._label3.getObject().getText().toString());
    }

    // Ads

    @Test
    public void bannerSitsBelowTheListLoadedAndReportsClicks() throws Exception {
        main activity = Launch.start();
        View banner = activity._mainpage._adbanner.getObject();
        View list = activity._mainpage._lyrics._asview().getObject();
        AbsoluteLayout.LayoutParams place = place(banner);
        // Expected: x 0, top at the list's bottom (its y plus its height), 320 wide and 50 high.
        assertEquals(List.of(0, place(list).y + place(list).height, 320, 50), List.of(place.x, place.y, place.width, place.height));
        assertTrue(log().containsAll(List.of("Ad Loaded fired", "Ad Logging Impression fired")));
        banner.performClick();
        // Runs anything the click posted before the log is checked for the click line.
        idle();
        assertTrue(log().contains("Ad Clicked fired"));
    }

    @Test
    public void interstitialsAreShownDismissedAndLoadedAgain() throws Exception {
        main activity = Launch.start();
        // Tapping the first song must show the first interstitial; once idle() has run, its
        // displayed and dismissed lines are in the log and it is loaded again.
        items(activity).getChildAt(0).performClick();
        idle();
        assertTrue(log().containsAll(List.of("Ad Displayed", "Ad Dismissed")));
        assertTrue(activity._mainpage._adinterstitial.IsAdLoaded());
        // The second interstitial is shown directly and, once idle() has run, must be loaded
        // again.
        activity._mainpage._adinterstitial2.ShowAd();
        idle();
        assertTrue(activity._mainpage._adinterstitial2.IsAdLoaded());
    }

    @Test
    public void adWithoutPlacementIdRaisesAdError() throws Exception {
        main activity = Launch.start();
        FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap ad = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
        // An empty placement id must make the load log a line of the form ErrorCode: digits,
        // ErrorMessage: text.
        ad.InitializeInterstitialAd(activity._mainpage.ba, "AdInterstitial", "", 0, 0);
        ad.LoadAd();
        idle();
        assertTrue(log().stream().anyMatch(line -> line.matches("ErrorCode: \\d+, ErrorMessage: .+")));
    }

    /** A caller module of the rewarded video. */
    public static class caller {
        /**
         * Filled in the order the subs are invoked; the test expects loaded, then completed, then
         * closed.
         */
        final List<String> events = new ArrayList<>();

        /**
         * Public and beginning with an underscore, so loadHtSubs registers it under
         * video_adloaded, the rest of the name in lower case.
         */
        public void _video_adloaded() {
            events.add("loaded");
        }

        public void _video_adrewardedvideocompleted() {
            events.add("completed");
        }

        public void _video_adrewardedvideoclosed() {
            events.add("closed");
        }
    }

    @Test
    public void rewardedVideoRaisesItsEventsOnTheCaller() throws Exception {
        caller module = new caller();
        // The caller is the events target. loadHtSubs must run before the ad is made, or subExists
        // finds nothing and raiseEvent2 drops each event, because the missing sub is not an error.
        BA ba = new BA(Launch.start(), module);
        ba.loadHtSubs(caller.class);
        FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap video = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap();
        // The event name Video is the prefix of the subs, matched in lower case as video_adloaded
        // and so on.
        video.InitializeRewardedVideoAd(ba, "Video", "rewarded-placement", 0, 0);
        video.LoadAd();
        idle();
        assertTrue(video.IsAdLoaded());
        video.ShowAd();
        idle();
        assertEquals(List.of("loaded", "completed", "closed"), module.events);
        // After DestroyAd the ad must report itself invalidated.
        video.DestroyAd();
        assertTrue(video.IsAdInvalidated());
    }
}
