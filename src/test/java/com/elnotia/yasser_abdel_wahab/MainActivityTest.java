/*
 * Robolectric tests that drive the music player activity through its song list, play, next and
 * previous buttons, seek bar and back press, and check what the shadow media player and the labels
 * show. Before each test, every stream URL is registered with a duration that identifies its track
 * and a one-second buffering delay, and URL 7 also fails with an IOException. The activity's
 * player is captured as it is created. Time moves only through idle, which advances the main
 * looper's clock and runs the tasks that fall due.
 */
package com.elnotia.yasser_abdel_wahab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each stream takes this long to buffer before it can start. */
    private static final int BUFFERING = 1000;

    private ActivityController<? extends MainActivity> controller;
    private MainActivity activity;
    /**
     * Reassigned by the create listener for every MediaPlayer built, so it holds the most recently
     * created one.
     */
    private MediaPlayer player;

    /** Track N lasts N + 1 minutes and 5 seconds, so the duration label tells which one plays. */
    private static int durationOf(int track) {
        // Track 0 lasts 65,000 ms, shown as "1:05"; track 41 lasts 42 × 60,000 + 5,000 = 2,525,000
        // ms.
        return (track + 1) * 60_000 + 5_000;
    }

    @Before
    public void launch() throws Exception {
        // A fresh player has no media; a phone answers 0 for its duration, so give it 0 ms.
        DataSource empty = DataSource.toDataSource("empty");
        ShadowMediaPlayer.addMediaInfo(empty, new MediaInfo(0, 0));
        // The listener fires on each construction, so every new player starts out holding the
        // empty source until the activity sets its own.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player = created;
            shadow.doSetDataSource(empty);
        });
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elnotia.yasser_abdel_wahab");
        // The activity class comes from the launch intent, and asSubclass throws
        // ClassCastException unless it is MainActivity or a subclass.
        controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class), intent).setup();
        activity = controller.get();
        // The URLs are read from the activity, so registration must follow setup but come before
        // any track is opened.
        String[] urls = activity.songs_urls;
        for (int i = 0; i < urls.length; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls[i]), new MediaInfo(durationOf(i), BUFFERING));
        }
        // setDataSource on this URL throws, even though it also has a media info like the others.
        ShadowMediaPlayer.addException(DataSource.toDataSource(urls[7]), new IOException("unreachable"));
        // As on a phone, a call in the wrong state throws or puts the player in its error state.
        shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
    }

    @After
    public void close() {
        // The back test destroys the activity itself, and this check keeps it from being destroyed
        // a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void tapRow(int row) {
        ListView list = activity.findViewById(R.id.lv);
        // The view is null and the row serves as both position and id, so only the list's
        // item-click listener runs.
        list.performItemClick(null, row, row);
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekBar);
    }

    private int playIcon() {
        ImageButton play = activity.findViewById(R.id.imageButton_play);
        // Gives the resource id the background was inflated from, so callers can compare it with
        // the platform play and pause icons.
        return shadowOf(play.getBackground()).getCreatedFromResId();
    }

    private void assertPlayingOnceBuffered(int track) {
        idle(BUFFERING);
        assertEquals(DataSource.toDataSource(activity.songs_urls[track]), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(activity.songs_name[track], text(R.id.name));
        assertEquals(activity.milliSecondsToTimer(durationOf(track)), text(R.id.textViewDuration));
        assertEquals(durationOf(track), seekBar().getMax());
    }

    @Test
    public void startListsTheSongsAndRequestsAds() {
        ListView list = activity.findViewById(R.id.lv);
        // 42 rows, so index 41 is the last track, which the wrap-around tests rely on.
        assertEquals(42, list.getCount());
        for (int i = 0; i < 42; i++) {
            assertEquals(activity.songs_name[i], list.getItemAtPosition(i));
        }
        idle(1000);
        assertEquals("0:00", text(R.id.textViewCurrentTime));
        assertEquals("Ad", text(R.id.adView));
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void tappingARowPlaysItsTrack() {
        long before = SystemClock.uptimeMillis();
        tapRow(5);
        // The stream buffers off the UI thread, so the tap returns before it is ready.
        assertTrue(SystemClock.uptimeMillis() - before < BUFFERING);
        assertFalse(player.isPlaying());
        assertPlayingOnceBuffered(5);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
    }

    @Test
    public void nextPlaysTheFollowingTrackAndWrapsToTheFirst() {
        // 40 then next gives 41, and next again wraps to 0.
        tapRow(40);
        click(R.id.imageButton_next);
        assertPlayingOnceBuffered(41);
        click(R.id.imageButton_next);
        assertPlayingOnceBuffered(0);
    }

    @Test
    public void previousPlaysTheTrackBeforeAndWrapsToTheLast() {
        // With no row tapped, previous goes from track 0 back to 41.
        click(R.id.imageButton_prev);
        assertPlayingOnceBuffered(41);
        click(R.id.imageButton_prev);
        assertPlayingOnceBuffered(40);
    }

    @Test
    public void playPausesAndResumesWhereItPaused() {
        // With nothing selected, play starts track 0.
        click(R.id.imageButton_play);
        assertPlayingOnceBuffered(0);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
        idle(3000);
        click(R.id.imageButton_play);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(android.R.drawable.ic_media_play, playIcon());
        int pausedAt = player.getCurrentPosition();
        idle(5000);
        click(R.id.imageButton_play);
        assertTrue(player.isPlaying());
        // The position is unchanged after 5 seconds paused, so play resumes rather than
        // restarting.
        assertEquals(pausedAt, player.getCurrentPosition());
        assertPlayingOnceBuffered(0);
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        tapRow(2);
        idle(BUFFERING);
        SeekBar bar = seekBar();
        // Calling both touch callbacks around setProgress imitates a user drag, which setProgress
        // alone would not.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(90_000);
        listener.onStopTrackingTouch(bar);
        // Zero runs the tasks already posted without moving the clock.
        idle(0);
        assertEquals(90_000, player.getCurrentPosition());
    }

    @Test
    public void seekBarAndTimeLabelFollowPlayback() throws InterruptedException {
        // The first track plays to its end, then a longer one follows.
        tapRow(0);
        // Track 0 has buffered and played its full 65 seconds by here.
        idle(BUFFERING + durationOf(0));
        waitForBar(durationOf(0));
        tapRow(3);
        idle(BUFFERING + 3000);
        waitForBar(3000);
        assertEquals(3000, seekBar().getProgress());
        idle(1000);
        // Either second is accepted, because the label's timer may or may not have ticked within
        // the extra second.
        assertTrue(text(R.id.textViewCurrentTime).matches("0:0[34]"));
    }

    /** The polling thread sleeps real time, so wait a bounded while for it to move the bar. */
    private void waitForBar(int progress) throws InterruptedException {
        // At most 100 tries of 50 ms, about five seconds. It returns without failing, so the
        // caller's next assertion decides.
        for (int i = 0; i < 100 && seekBar().getProgress() != progress; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void backStopsPlaybackAndFinishes() {
        tapRow(1);
        idle(BUFFERING);
        activity.onBackPressed();
        // Back stops the player before destruction, and destroying it then moves the shadow to
        // END.
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
        // Once destroyed, the polling thread has ended, the player is released and the label
        // timer no longer ticks.
        controller.pause().stop().destroy();
        assertFalse(activity.updateSeekBar.isAlive());
        assertEquals(State.END, shadowOf(player).getState());
        TextView currentTime = activity.findViewById(R.id.textViewCurrentTime);
        // Blanking the label and idling two seconds shows whether any timer still rewrites it.
        currentTime.setText("");
        idle(2000);
        assertEquals("", currentTime.getText().toString());
    }

    @Test
    public void timerFormatPadsSecondsAndShowsHoursOnlyWhenThereAreAny() {
        assertEquals("1:05", activity.milliSecondsToTimer(65_000));
        // 3,725,000 ms is 1 h 2 min 5 s. The minutes are not padded, but the seconds are.
        assertEquals("1:2:05", activity.milliSecondsToTimer(3_725_000));
        assertEquals("0:00", activity.milliSecondsToTimer(0));
        assertEquals("12:34", activity.milliSecondsToTimer(754_000));
    }

    @Test
    public void unreachableStreamIsCaughtAndTheRowNameShows() {
        tapRow(7);
        idle(BUFFERING);
        assertEquals(activity.songs_name[7], text(R.id.name));
        // Nothing is started on the player that holds no stream, from the row or from play.
        assertEquals(State.IDLE, shadowOf(player).getState());
        click(R.id.imageButton_play);
        idle(BUFFERING);
        assertEquals(State.IDLE, shadowOf(player).getState());
    }
}
