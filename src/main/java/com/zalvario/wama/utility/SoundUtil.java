/*
 * Plays one sound resource at a time through a single MediaPlayer. The previous player is released
 * before a new one starts, and the player is released again when playback completes.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtil {
    private MediaPlayer mediaPlayer;

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void play(Context context, int soundId) {
        // Without a usable context, the call returns silently and any sound already playing
        // continues.
        if (context == null || context.getResources() == null) {
            return;
        }
        stop();

        mediaPlayer = MediaPlayer.create(context, soundId);
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
        });
        mediaPlayer.start();
    }
}
