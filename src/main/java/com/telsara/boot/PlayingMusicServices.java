/*
 * A started service that plays a looping background track from a raw resource, driven by the
 * integer "type" extra of each start intent: 1 starts or resumes, 2 pauses, 3 stops. onCreate
 * makes an initial player and gives it a completion listener that broadcasts the "com.complete"
 * action. The first type-1 command releases that player and replaces it with one built from the
 * resource. The isStop flag decides whether a play command rebuilds the player or only resumes it,
 * and onDestroy releases whichever player is current.
 */
package com.telsara.boot;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.ralbetec.babybus.honeyscaraper.mmy.R;

public class PlayingMusicServices extends Service {

    private MediaPlayer mediaPlayer;
    /**
     * Starts true, so the first type-1 command builds the player from the resource instead of
     * starting the empty one made in onCreate.
     */
    private boolean isStop = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Intent intent = new Intent();
                    intent.setAction("com.complete");
                    sendBroadcast(intent); // 播放完毕后发送广播
                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The -1 default matches no case, so an intent without a type does nothing.
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case 1: {
                if (isStop) {
                    // The old player is released before the field is overwritten, so its resources
                    // are not left held by an unreachable object.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(this, R.raw.bgmusic);
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true); // 循环播放

                    isStop = false;
                } else if (!isStop && !mediaPlayer.isPlaying()) {
                    // 暂停后继续播放
                    if (null != mediaPlayer) {
                        mediaPlayer.start();
                    }
                }
            }
            break;
            case 2: {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
            break;
            case 3: {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // A stopped player cannot simply be started again, so this flag makes the next
                    // type-1 command release it and build a new one.
                    isStop = true;
                }
            }
            break;
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it;
        // playback resumes only when a new start command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
