/*
 * Declares a started service with static helpers to build its intent and start it, and a static
 * accessor for a media player field shared at class level.
 */
package com.zenririx.jiankanghui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerService extends Service {
    private static IMediaPlayer mediaPlayer;

    public static Intent createIntent(Context context) {
        return new Intent(context, PlayerService.class);
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this service is used only by starting it.
        return null;
    }

    public static IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
