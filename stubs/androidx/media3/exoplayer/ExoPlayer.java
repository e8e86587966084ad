// Stand-in for media3's ExoPlayer: no media is decoded or drawn here (no video renderer). A prepared item is
// reported READY at once, with its duration unknown (0), and plays when playWhenReady is set.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new SimplePlayer();
        }
    }

    final class SimplePlayer implements ExoPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Listener> listeners = new ArrayList<>();
        private MediaItem mediaItem;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private int repeatMode = REPEAT_MODE_OFF;
        private float volume = 1f;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public void clearMediaItems() {
            mediaItem = null;
            setState(STATE_IDLE);
        }

        @Override
        public void prepare() {
            if (mediaItem != null) main.post(() -> setState(STATE_READY));
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public boolean isPlaying() {
            return playWhenReady && state == STATE_READY;
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void release() {
            listeners.clear();
            mediaItem = null;
            state = STATE_IDLE;
        }

        private void setState(int newState) {
            if (state == newState) return;
            state = newState;
            for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
        }
    }
}
