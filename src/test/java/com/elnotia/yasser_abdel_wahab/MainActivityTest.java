package com.elnotia.yasser_abdel_wahab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private MediaPlayer player;

    /** Track N lasts N + 1 minutes and 5 seconds, so the duration label tells which one plays. */
    private static int durationOf(int track) {
        return (track + 1) * 60_000 + 5_000;
    }

    @Before
    public void launch() throws Exception {
        // A fresh player has no media; a phone answers 0 for its duration, so give it 0 ms.
        DataSource empty = DataSource.toDataSource("empty");
        ShadowMediaPlayer.addMediaInfo(empty, new MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player = created;
            shadow.doSetDataSource(empty);
        });
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elnotia.yasser_abdel_wahab");
        activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class), intent).setup().get();
        String[] urls = activity.songs_urls;
        for (int i = 0; i < urls.length; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls[i]), new MediaInfo(durationOf(i), 0));
        }
        ShadowMediaPlayer.addException(DataSource.toDataSource(urls[7]), new IOException("unreachable"));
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
        list.performItemClick(null, row, row);
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekBar);
    }

    private int playIcon() {
        ImageButton play = activity.findViewById(R.id.imageButton_play);
        return shadowOf(play.getBackground()).getCreatedFromResId();
    }

    private void assertPlaying(int track) {
        assertEquals(DataSource.toDataSource(activity.songs_urls[track]), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(activity.songs_name[track], text(R.id.name));
        assertEquals(activity.milliSecondsToTimer(durationOf(track)), text(R.id.textViewDuration));
        assertEquals(durationOf(track), seekBar().getMax());
    }

    @Test
    public void startListsTheSongsAndRequestsAds() {
        ListView list = activity.findViewById(R.id.lv);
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
        tapRow(5);
        assertPlaying(5);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
    }

    @Test
    public void nextPlaysTheFollowingTrackAndWrapsToTheFirst() {
        tapRow(40);
        click(R.id.imageButton_next);
        assertPlaying(41);
        click(R.id.imageButton_next);
        assertPlaying(0);
    }

    @Test
    public void previousPlaysTheTrackBeforeAndWrapsToTheLast() {
        click(R.id.imageButton_prev);
        assertPlaying(41);
        click(R.id.imageButton_prev);
        assertPlaying(40);
    }

    @Test
    public void playPausesAndResumesWhereItPaused() {
        click(R.id.imageButton_play);
        assertPlaying(0);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
        idle(3000);
        click(R.id.imageButton_play);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(android.R.drawable.ic_media_play, playIcon());
        int pausedAt = player.getCurrentPosition();
        idle(5000);
        click(R.id.imageButton_play);
        assertPlaying(0);
        assertEquals(pausedAt, player.getCurrentPosition());
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        tapRow(2);
        SeekBar bar = seekBar();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(90_000);
        listener.onStopTrackingTouch(bar);
        idle(0);
        assertEquals(90_000, player.getCurrentPosition());
    }

    @Test
    public void seekBarAndTimeLabelFollowPlayback() throws InterruptedException {
        tapRow(3);
        idle(3000);
        for (int i = 0; i < 100 && seekBar().getProgress() < 3000; i++) {
            Thread.sleep(50);
        }
        assertTrue(seekBar().getProgress() >= 3000);
        idle(1000);
        assertNotEquals("0:00", text(R.id.textViewCurrentTime));
    }

    @Test
    public void backStopsPlaybackAndFinishes() {
        tapRow(1);
        activity.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerFormatPadsSecondsAndShowsHoursOnlyWhenThereAreAny() {
        assertEquals("1:05", activity.milliSecondsToTimer(65_000));
        assertEquals("1:2:05", activity.milliSecondsToTimer(3_725_000));
        assertEquals("0:00", activity.milliSecondsToTimer(0));
        assertEquals("12:34", activity.milliSecondsToTimer(754_000));
    }

    @Test
    public void unreachableStreamIsCaughtAndTheRowNameShows() {
        tapRow(7);
        assertEquals(activity.songs_name[7], text(R.id.name));
    }
}
