/*
 * Streams a fixed list of tracks over HTTP through one shared MediaPlayer, choosing tracks by list
 * tap or by the previous, next and play buttons. A list tap, next or previous sets counter, resets
 * the player, sets the URL at that index and calls prepareAsync; the prepared listener then starts
 * playback, sets the seek bar range and shows the duration. A background thread copies the play
 * position into currentPosition and the seek bar, and a one-second CountDownTimer that restarts
 * itself copies currentPosition into the time label. A banner and an interstitial ad are loaded on
 * creation; when an interstitial is loaded, it is shown after each track change or play press and
 * a new one is requested. onDestroy cancels the timer, stops the thread and releases the player,
 * in that order.
 */
package com.elnotia.yasser_abdel_wahab;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * The onClick required by View.OnClickListener is empty; every button gets its own anonymous
 * listener in onCreate, so button clicks are handled there instead.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    // Media Player
    private MediaPlayer mediaPlayer;

    /**
     * Set once, from the duration of the first prepared track, while up is still 1.
     */
    public long totalDuration;
    /**
     * Last polled playback position in milliseconds. The seek bar thread writes it every 500 ms,
     * and the timer and the stop-tracking handler read it on the main thread. The label can
     * therefore lag the player by up to about half a second plus the timer period.
     */
    public int currentPosition;
    /**
     * Duration of the current track in milliseconds, refreshed each time a stream is prepared and
     * formatted into the duration label.
     */
    private int total;

    AudioManager audioManager;

    /**
     * Holds the title shown in the name label for each index. Its empty entries are overwritten in
     * onCreate before any listener reads them, while the list rows themselves come from
     * songs_name.
     */
    public String[] songTitles = {"", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", ""};

    /**
     * Parallel to songs_name and songTitles by index. A list row, counter and these arrays all share
     * one index, so adding, removing or reordering an entry here needs the same change in both
     * other arrays.
     */
    final String songs_urls[] = {
            "http://s4.3lbh.com/s/s4abt2qvgNYy-LiZUnet0L9I6.mp3",
            "http://s4.3lbh.com/s/lsKFKd4Qgka219GefEoVQd4XB.mp3",
            "http://6arbyatserver.3lbh.com/public/s/UIV/EQWlULZQvUnW2uYe8t-FPkP18.mp3",
            "http://6arbyatserver.3lbh.com/public/s/C--/ej7XuaNt-Q-4cg38vgZQHtVNw.mp3",
            "http://6arbyatserver.3lbh.com/public/s/2jV/uERVoYobTi--kFYwaOcNs32YG.mp3",
            "http://s4.3lbh.com/s/kITCHG7BSM62N6qYfgiC50yPE.mp3",
            "http://6arbyatserver.3lbh.com/public/s/59W/vWDl9RbIDH2s8J3aoWjTRpCXa.mp3",
            "http://6arbyatserver.3lbh.com/public/s/JKE/Aphzue6zklgDWQxpEDHsW8-2x.mp3",
            "http://6arbyatserver.3lbh.com/public/s/nnG/xdSsI6B9eljKert4hzjfRMpFe.mp3",
            "http://6arbyatserver.3lbh.com/public/s/OAe/B401GovbElCVG61-R5Fq6VdM9.mp3",
            "http://6arbyatserver.3lbh.com/public/s/5kL/TYRegq74rTFS7qWF7rb6kR2QZ.mp3",
            "http://6arbyatserver.3lbh.com/public/s/7-I/z39syJuLjVzdGVa9xwFaXgKyM.mp3",
            "http://6arbyatserver.3lbh.com/public/s/b9x/szTAWZ97h28qwb67FwtzcGe1C.mp3",
            "http://6arbyatserver.3lbh.com/public/s/Al1/QWMumCyuZslhGWCzBqIf433MA.mp3",
            "http://6arbyatserver.3lbh.com/public/s/hAg/LiYql9HBlCH3FksvLbkvdOQ4E.mp3",
            "http://s4.3lbh.com/s/d-faOiiApNdjg7QGnT-kgruwu.mp3",
            "http://6arbyatserver.3lbh.com/public/s/anL/jJjUcxADPBKhl1QX87MYLqOXO.mp3",
            "http://6arbyatserver.3lbh.com/public/s/K5l/X-4VffplGLq4T-lMhj22rGjxE.mp3",
            "http://s4.3lbh.com/s/PRHXo-ylm9a2lgDvoL8MuJKL8.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/01.%D8%A7%D8%A8%D9%88%D9%8A%D8%A7.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/02.%D8%A7%D8%AE%D8%B0%D9%88%20%D8%AD%D8%A8%D9%8A%D8%A8%D9%8A.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D8%AC%D8%A7%D9%86%D9%8A%20%D8%A7%D9%84%D9%84%D9%8A%D9%84%20-%20%D9%85%D8%B9%20%D9%85%D8%AD%D9%85%D8%AF%20%D8%A7%D9%84%D8%B5%D8%A7%D9%84%D8%AD%D9%8A%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D8%B5%D8%AD%D8%A7%D8%A8%20%D9%87%D8%B0%D8%A7%20%D8%A7%D9%84%D9%88%D9%83%D8%AA%20+%20%D9%85%D9%88%D8%A7%D9%84%20%D8%A7%D9%84%D8%AE%D9%88%D8%A9%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D9%83%D9%88%20%D9%85%D9%88%D8%B6%D9%88%D8%B9.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D9%84%D9%81%D8%B1%D9%83%D8%A9.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D9%84%D9%84%D9%87%20%D9%84%D8%A7%20%D9%8A%D9%86%D8%B7%D9%8A%D9%83%20-%20%D9%85%D8%B9%20%D8%B9%D9%84%D9%8A%20%D8%A7%D9%84%D9%81%D8%B1%D9%8A%D8%AF%D8%A7%D9%88%D9%8A%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D9%84%D9%86%D9%87%D8%A7%D9%8A%D8%A9%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%A7%D9%85%D9%8A%20-%20%D8%AF%D9%8A%D9%88%20%D9%85%D8%B9%20%D8%A7%D9%84%D9%81%D9%86%D8%A7%D9%86%D9%87%20%D8%B3%D8%A7%D8%B1%D8%A9%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%AA%D8%B3%D9%84%D9%85%20-%20%D9%85%D8%B9%20%D9%85%D8%AD%D9%85%D8%AF%20%D8%A7%D9%84%D8%B5%D8%A7%D9%84%D8%AD%D9%8A%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%AD%D8%A8%D9%8A%20%D8%A7%D9%84%D9%82%D8%AF%D9%8A%D9%85%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%AD%D9%8A%D8%A7%D8%AA%D9%8A%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%AD%D9%8A%D9%84%20%D8%A8%D9%8A%D8%A9%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%AF%D9%85%D8%B1%20%D9%83%D9%84%20%D8%AD%D9%8A%D8%A7%D8%AA%D9%8A%20-%20%D9%85%D8%B9%20%D9%85%D8%B5%D8%B7%D9%81%D9%8A%20%D8%A7%D9%84%D8%B9%D8%A8%D8%AF%D9%84%D9%84%D9%87%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B1%D8%A7%D8%B3%20%D8%A7%D9%84%D8%B3%D9%86%D8%A9%20-%20%D9%85%D8%B9%20%D9%85%D9%88%D9%86%D9%8A%D8%A7%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B1%D8%A7%D9%8A%D8%AD%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B3%D9%86%D8%A9%20%D9%85%D8%B1%D8%AA%20%D8%B9%D9%84%D9%89%20%D8%AD%D8%A8%D9%86%D8%A7%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B3%D9%87%D8%B1%D8%A7%D9%86.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B9%D8%B0%D8%A8%D8%AA%D9%87%D8%A7%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B9%D9%84%D8%A7%D9%88%D9%8A%20-%20%D8%A7%D9%87%D8%AF%D8%A7%D8%A1%20%D9%84%D9%84%D8%B4%D9%87%D9%8A%D8%AF%20%D8%A7%D9%84%D8%B4%D8%A7%D8%B9%D8%B1%20%D8%B9%D9%84%D9%8A%20%D8%B1%D8%B4%D9%85%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D8%B9%D9%88%D9%86%D9%83%20%D9%8A%D8%A7%D9%88%D8%B7%D9%86%20%D9%83%D9%84%20%D8%A7%D8%AD%D9%86%D9%87%20%D8%AE%D8%AF%D8%A7%D9%85%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D9%81%D9%8A%D8%AA%D8%A7%D9%85%D9%8A%D9%86%20-%20%D9%85%D8%B9%20%D9%85%D8%A7%D9%87%D8%B1%20%D8%A7%D8%AD%D9%85%D8%AF%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
            "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B1%D8%A7%D9%82%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D9%8A%D8%A7%D8%B3%D8%B1-%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8-2017/%D9%87%D8%A7%20%D8%B1%D8%AC%D8%B9%D8%AA%D9%8A%20-%20%D9%85%D8%B9%20%D9%85%D8%AD%D9%85%D9%88%D8%AF%20%D8%A7%D9%84%D8%AA%D8%B1%D9%83%D9%8A%20-%20%D9%8A%D8%A7%D8%B3%D8%B1%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D9%88%D9%87%D8%A7%D8%A8%20-%20MP3.mp3",
    };
    
    /**
     * Row text for the ListView and the source of songTitles. Row i plays songs_urls[i], so this
     * order decides which URL each visible name opens. Some titles repeat, a few differing only by
     * a trailing space, and each copy is paired with its own URL.
     */
    final String songs_name[] = {"اجاني الليل","دير بالك على امك",
            "راس السنة","حياتي","تسلم","اخذو حبيبي","سنة مرت على حبنا",
            "النهاية","اصحاب هذا الوكت","عذبتها",
            "رايح","حبي القديم","دمر كل حياتي"
            ,"حيل بية","الله لا ينطيك","عونك ياوطن كل احنه خدام"
            ,"ها رجعتي","امي","اهل الحب",
            "ابويا","اخذو حبيبي",
            "اجاني الليل مع محمد الصالحي ",
            "اصحاب هذا الوكت + موال الخوة ",
            "اكو موضوع","الفركة",
            "الله لا ينطيك مع علي الفريداوي ",
            "النهاية ","امي ديو مع الفنانه سارة ",
            "تسلم مع محمد الصالحي ","حبي القديم ",
            "حياتي ","حيل بية ","دمر كل حياتي مع مصطفي العبدلله "
            ,"راس السنة مع مونيا ","رايح ","سنة مرت على حبنا ","سهران"
            ,"عذبتها ", "علاوي اهداء للشهيد الشاعر علي رشم ", "عونك ياوطن كل احنه خدام "
            ,"فيتامين مع ماهر احمد ","ها رجعتي مع محمود التركي "};

    /**
     * Index of the current track in all three arrays. List taps set it directly, while next and
     * previous move it by one and wrap, so it stays within 0 to songs_urls.length - 1 as long as
     * the list has no more rows than URLs.
     */
    private int counter = 0;
    // update SeekBar
    Thread updateSeekBar;

    // Declare variables
    private TextView txt_song_title;
    /**
     * Label that shows the current title, written from songTitles by every track change and play
     * press.
     */
    private TextView name;
    // To set progress on seekbar
    SeekBar sb;
    /**
     * Kept in a field so that onFinish can restart it and onBackPressed and onDestroy can cancel
     * it.
     */
    CountDownTimer timer;
    /**
     * One ad object is reused for every interstitial; requestNewInterstitial loads each new
     * request into this same instance.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Read and changed only in onPrepared, on the main thread. Any value other than 1 means the
     * polling thread has already been started.
     */
    private int up = 1;

    /**
     * Looks up the views, loads the ads, builds the polling thread and the player with its
     * prepared listener, fills the titles and the list, then attaches every listener and starts
     * the label timer. Nothing plays until a list row or the play button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, which would otherwise find no views.
        setContentView(R.layout.main);

        ImageButton btn_prev,btn_next,btn_play;

        btn_prev = (ImageButton) findViewById(R.id.imageButton_prev);
        btn_next = (ImageButton) findViewById(R.id.imageButton_next);
        btn_play = (ImageButton) findViewById(R.id.imageButton_play);
        name = (TextView)findViewById(R.id.name);
        // Declared final so the anonymous prepared listener, seek bar listener and timer can write
        // to these labels.
        final TextView textViewDuration = (TextView) findViewById(R.id.textViewDuration);
        final TextView textViewCurrentTime = (TextView) findViewById(R.id.textViewCurrentTime);

        // The banner gets one default request here and is not reloaded anywhere else in this
        // class.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

        // Interstitial Ad Request
        requestNewInterstitial();
        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            // Runs when the user dismisses a shown interstitial. Together with the request made
            // right after show() in the click handlers, this asks for a fresh load for the next
            // track change.
            public void onAdClosed() {
                // Load the next interstitial once this one is closed
                requestNewInterstitial();
            }
        });

        // Found before the thread and the listeners are built, because both read and write sb.
        sb= (SeekBar) findViewById(R.id.seekBar);
        // Polls the player twice a second and moves the seek bar. It is started on the first
        // playback only, because starting it again would throw IllegalThreadStateException.
        // It polls until onDestroy interrupts it.
        updateSeekBar=new Thread()
        {
            public void run()
            {
                // Starts at 0, so the label formats 0:00 until the first poll has run.
                currentPosition = 0;
                // No bound on the loop, so later and longer tracks keep moving the bar.
                while (!isInterrupted())
                {
                    try
                    {
                        // Gives about two position updates a second. An interrupt from onDestroy
                        // ends the sleep early by throwing InterruptedException.
                        sleep(500);
                        // Writes the shared field that the timer and the stop-tracking handler
                        // turn into text.
                        currentPosition = mediaPlayer.getCurrentPosition();
                        // setProgress also fires onProgressChanged, whose body is empty, so
                        // polling moves the bar without ever seeking the player.
                        sb.setProgress(currentPosition);
                    }
                    catch (InterruptedException e)
                    {
                        // onDestroy interrupts the thread to end it before the player is released.
                        return;
                    }
                }
            }
        };
        //Local MediaPlayer
        mediaPlayer=new MediaPlayer();
        // The stream type is set once, before any data source or prepare call, and then holds for
        // every track because reset is not called before this point.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Streams are prepared asynchronously. Each one starts here once it is ready, so a stream
        // that fails to load is never started.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Runs after each successful prepareAsync, so the seek bar range and the duration
            // label are refreshed for every newly chosen track, not only the first.
            public void onPrepared(MediaPlayer mp) {
                // Start media player, change button icon to pause and
                // set the SeekBar range
                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
                mediaPlayer.start();
                // The bar's range is in milliseconds, the same unit as currentPosition and seekTo,
                // so bar values pass straight to the player.
                sb.setMax(mediaPlayer.getDuration());
                total=mediaPlayer.getDuration();
                textViewDuration.setText(milliSecondsToTimer(total));
                // Only the first preparation starts the thread; later tracks reuse the running
                // thread, which simply reads the new position.
                if (up == 1) {
                    // Read once, when the first track is prepared.
                    totalDuration = mediaPlayer.getDuration();
                    updateSeekBar.start();
                    up = 2;
                }
            }
        });
        // Get ListView Object from xml
        ListView lv = (ListView) findViewById(R.id.lv);
        // Set the Arabic song names
        for (int i = 0; i< songs_urls.length; i++) {
            // Replacing the whole URL with the name leaves songTitles[i] equal to songs_name[i]. The
            // loop bound is songs_urls.length, so songTitles and songs_name must be at least that long.
            songTitles[i] = songs_urls[i].replace(songs_urls[i],songs_name[i]);
        }
        // Create ArrayAdapter using the song names
        final ArrayAdapter<String> ayoubList = new ArrayAdapter<String> (
                this,
                R.layout.text_style,
                R.id.tx,
                songs_name
        );
        // The adapter wraps songs_name itself, so list position i maps to index i in songs_urls
        // and songTitles.
        lv.setAdapter(ayoubList);


        // Set Max of SeekBar to the duration of the media file
        sb.setMax(mediaPlayer.getDuration());

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Left empty, so dragging moves only the bar; the player seeks when a touch starts and
            // again when it ends.
            public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeks to the value the bar held when the finger went down, before any drag.
                mediaPlayer.seekTo(seekBar.getProgress());
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
                // The label uses currentPosition, which still holds the last polled value rather
                // than the new seek target. It catches up after the next poll and timer tick.
                textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
            }
        });
        // On click of each item in the list view
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping a row, including the one already playing, loads it again from the start,
            // because reset drops the current stream before the new source is set.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Sets the counter variable to the current itemID
                counter = position;
                try {
                    // reset returns the player to the idle state from any state, and setDataSource
                    // can only be called from that state.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(songs_urls[position]);
                } catch (IllegalArgumentException e) {
                    // A failure to set the source is only printed. prepareAsync below then throws
                    // IllegalStateException, which is also printed, so nothing plays but the title
                    // still changes.
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // prepareAsync() returns at once and the stream buffers off the UI thread. The
                    // prepared listener starts it; a failure is only printed.
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // The icon switches to pause before the stream is prepared, so it shows pause
                // while the stream buffers.
                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
                // Set Text View to hold the name of the song
                name.setText(songTitles[position]);
                // The ad is shown only if it has already loaded, so a track change never waits for
                // it, and a new request follows each show.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
            }
        });
        // On click of one of the skip buttons
        btn_next.setOnClickListener(new View.OnClickListener(){
            // Advances and wraps around. With three URLs, counter 2 fails 2 < 2 and becomes 0, and
            // every other value moves up by one.
            public void onClick(View v){
                if (counter < (songs_urls.length - 1))
                {
                    counter=counter + 1;
                    try
                    {
                        // Exceptions from reset are caught without printing, unlike the source and
                        // prepare steps that follow.
                        mediaPlayer.reset();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // Wrapping to the first track after the last one.
                    counter=0;
                    try
                    {
                        mediaPlayer.reset();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                // The title is updated at once, before the stream is ready and even when loading
                // it fails.
                name.setText(songTitles[counter]);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Steps back and wraps around. Counter 0 becomes songs_urls.length - 1, which is 2
                // with three URLs, and every other value drops by one.
                if (counter > 0)
                {
                    counter=counter - 1;
                    try
                    {
                        mediaPlayer.reset();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                }
                else
                {
                    // Wrapping to the last track before the first one.
                    counter=songs_urls.length - 1;
                    try
                    {
                        mediaPlayer.reset();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                // Set from the updated counter, so it names the track whose loading has just
                // begun.
                name.setText(songTitles[counter]);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
            }
        });
        btn_play.setOnClickListener(new View.OnClickListener() {

            // Toggles on isPlaying. While a stream is still buffering, isPlaying returns false, so
            // a press during that time takes the start branch.
            public void onClick(View v) {
                // check for already playing
                if (mediaPlayer.isPlaying())
                {
                    // Set play button icon and pause the media player
                    btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
                    // pause keeps the current position, so a later start in the other branch
                    // resumes from the same point.
                    mediaPlayer.pause();

                }
                else
                {

                    // Set pause button icon and start media player
                    btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
                    // On the first press the player is idle, so this loads songs_urls[counter].
                    // After a pause the player already holds a source. In that case setDataSource
                    // throws IllegalStateException, and its catch resumes from the paused position
                    // with start(). prepareAsync then throws as well, which is caught.
                    try
                    {
                        mediaPlayer.setDataSource(songs_urls[counter]);
                    }
                    catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                    }
                    catch (SecurityException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        mediaPlayer.start();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        mediaPlayer.prepareAsync();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Set from counter in both branches, so a first press before any row is chosen
                // shows the title at index 0.
                name.setText(songTitles[counter]);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
            }
        });
        // Refreshes the current time label every second, restarting itself when finished
        timer = new CountDownTimer(1000, 1000) {

            // Formats the latest polled position into the current time label.
            public void onTick(long millisUntilFinished) {
                textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
            }

            public void onFinish() {
                // Restarting on finish keeps the label refreshing about once a second until
                // onBackPressed or onDestroy cancels the timer.
                timer.start();
            }
        };
        // Started last, after every view it writes has been found. It runs whether or not a track
        // is playing; with no track yet, currentPosition is 0, which formats as 0:00.
        timer.start();
    }
    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        // Stays empty unless the time reaches a full hour, so shorter times print as
        // minutes:seconds only.
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // Taking the remainder modulo one hour drops the whole hours before dividing by 60,000 ms,
        // so minutes range from 0 to 59.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        // The remainder modulo one minute is divided by 1000 and truncated, so any leftover
        // milliseconds are dropped, giving 0 to 59 seconds.
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            // Only the hours are followed by a colon here; minutes are appended below without zero
            // padding.
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            // Only seconds are padded. For example, 65,000 ms gives 1 minute and 5 seconds, which
            // prints as 1:05.
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        // Worked example: 3,725,000 ms gives 1 hour, a remainder of 125,000 ms, 2 minutes and 5
        // seconds, which prints as 1:2:05 because minutes are not padded.
        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }
    @Override
    public void onBackPressed() {
        // Playback and the label timer stop before the default back handling finishes the
        // activity; onDestroy then runs its own cleanup afterwards.
        mediaPlayer.stop();
        timer.cancel();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Back, rotation or the system closing the activity: stop the label timer and the polling
        // thread, then free the player.
        timer.cancel();
        // interrupt wakes the thread out of sleep, so it returns through its catch block instead
        // of waiting out the remaining delay.
        updateSeekBar.interrupt();
        try {
            // Blocks the main thread until run has returned, at most for the rest of one loop
            // pass, so no poll can reach the player after release.
            updateSeekBar.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Must follow join; after release, the player is no longer used anywhere in this class.
        mediaPlayer.release();
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
    }
    /**
     * Builds a fresh request on each call and loads it into the shared mInterstitialAd. It is
     * called at startup, after each shown ad and when an ad is closed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
