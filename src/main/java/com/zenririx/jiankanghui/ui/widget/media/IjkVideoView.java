/*
 * Two fields drive the view. mCurrentState follows the player, and mTargetState records what the
 * caller last asked for, so onPrepared can honour a start() that came early. Each openVideo
 * discards the old player and builds a fresh AndroidMediaPlayer wired to this view's private
 * callbacks. The surface is attached by whichever side arrives second: the TextureView listener or
 * openVideo. Callers never reach the player; they see errors, info, completion, replay requests
 * and token expiry only through the listener setters. fitVideo recomputes the TextureView
 * transform whenever the view size or the video size changes.
 */
package com.zenririx.jiankanghui.ui.widget.media;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one path at a time through an IMediaPlayer and shows it on the render view chosen with
 * setRender. Playback can be asked for at any time: start() before the player is prepared plays
 * once it is, and start() after stopPlayback() or a failure opens the last path again.
 * <p>
 * Position: seekTo before the player is prepared is kept and applied when it is. While not
 * prepared, getCurrentPosition() gives the position playback will start from: 0 for a new path,
 * the seekTo target, or where playback was when it was stopped or failed (0 after completion).
 * <p>
 * An expired URL token: when opening a path fails with an I/O error (MEDIA_ERROR_IO, as a server
 * refusing a signed URL with HTTP 403 gives) although the same path has been prepared before, its
 * token is taken as expired and the OnUrlTokenStatusListener is told instead of the
 * OnErrorListener. Every other failure goes to the OnErrorListener with the player's codes.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * The only value setRender acts on.
     */
    public static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * mCurrentState takes these values. Every state except ERROR, IDLE and PREPARING counts as a
     * playback state, in which the player may be queried.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Kept through stopPlayback and errors so start() can reopen it. Null until setVideoPath.
     */
    private String mPath;
    private IMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once the player is prepared, and the value getCurrentPosition
     * reports while it is not. 0 means start from the beginning.
     */
    private int mSeekWhenPrepared;
    /**
     * True once mPath has been prepared, so a later failure to open it can only be the URL itself
     * no longer being accepted.
     */
    private boolean mPathPrepared;
    /**
     * Last percentage from onBufferingUpdate, reset to 0 for every new player.
     */
    private int mCurrentBufferPercentage;
    /**
     * 0 until the player reports a size, and fitVideo does nothing while either value is 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Null unless setRender chose RENDER_TEXTURE_VIEW.
     */
    private TextureView mRenderView;
    /**
     * Wraps the TextureView's SurfaceTexture while it exists. Null before it becomes available and
     * after it is destroyed.
     */
    private Surface mSurface;
    private IMediaController mMediaController;

    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private OnReplayListener mOnReplayListener;
    private OnUrlTokenStatusListener mOnUrlTokenStatusListener;

    public IjkVideoView(@NonNull Context context) {
        super(context);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called once, before playback. RENDER_TEXTURE_VIEW draws the video on a TextureView; any other
     * value leaves the view without a picture (sound only).
     */
    public void setRender(int render) {
        if (render == RENDER_TEXTURE_VIEW) {
            mRenderView = new TextureView(getContext());
            mRenderView.setSurfaceTextureListener(surfaceTextureListener);
            addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * The player does not wait for the surface: it is handed over whenever it exists.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            // A new Surface is made for each texture. A player that already exists gets it here; a
            // later player gets it in openVideo.
            mSurface = new Surface(texture);
            if (mMediaPlayer != null)
                mMediaPlayer.setSurface(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // The player is detached before the Surface is released, so it is not left drawing
            // into a released surface. Returning true lets TextureView release the SurfaceTexture
            // itself.
            if (mMediaPlayer != null)
                mMediaPlayer.setSurface(null);
            mSurface.release();
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnReplayListener(OnReplayListener listener) {
        mOnReplayListener = listener;
    }

    public void setmOnUrlTokenStatusListener(OnUrlTokenStatusListener listener) {
        mOnUrlTokenStatusListener = listener;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        // The controller receives this view as its MediaPlayerControl, so its controls act through
        // this view's start, pause and seekTo.
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    /**
     * Opens the path at once; it plays when prepared if start() has been called (or playback was
     * going on). Any previous seek target is dropped.
     */
    public void setVideoPath(String path) {
        mPath = path;
        // Both values are reset before openVideo, so the new path starts at 0 and its first
        // failure is not taken for an expired token.
        mSeekWhenPrepared = 0;
        mPathPrepared = false;
        openVideo();
    }

    private void openVideo() {
        // Before setVideoPath there is nothing to open, and start() then only records the target
        // state.
        if (mPath == null)
            return;
        // Only one player exists at a time. releasePlayer also drops the state to IDLE before it
        // becomes PREPARING below.
        releasePlayer();
        IMediaPlayer player = new AndroidMediaPlayer();
        mMediaPlayer = player;
        mCurrentBufferPercentage = 0;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnBufferingUpdateListener(this::onBufferingUpdate);
        player.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        player.setOnErrorListener(this::onError);
        player.setOnInfoListener(this::onInfo);
        // PREPARING lasts until onPrepared or onError. onError reads it to tell a failure while
        // opening from a failure during playback.
        mCurrentState = STATE_PREPARING;
        try {
            player.setDataSource(mPath);
        } catch (IOException e) {
            // Reported after the current call, like a failure while preparing; a player replaced
            // by then reports nothing.
            post(() -> {
                // The report comes as an I/O error while the state is still PREPARING, so onError
                // can apply the expired-token rule to a data source that cannot be opened.
                if (player == mMediaPlayer)
                    onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            });
            return;
        }
        if (mSurface != null)
            player.setSurface(mSurface);
        // Asynchronous: the result arrives in onPrepared or onError.
        player.prepareAsync();
    }

    private void onPrepared(IMediaPlayer mp) {
        mCurrentState = STATE_PREPARED;
        // From now on, a failure to open this path counts as an expired token, until setVideoPath
        // names a path.
        mPathPrepared = true;
        // Example: stopPlayback at 42000 ms keeps 42000. A later start() reopens the path, and
        // here the player seeks to 42000 and, since mTargetState is PLAYING, starts playing.
        int seekToPosition = mSeekWhenPrepared;
        mSeekWhenPrepared = 0;
        if (seekToPosition != 0)
            mp.seekTo(seekToPosition);
        if (mTargetState == STATE_PLAYING)
            start();
    }

    private void onCompletion(IMediaPlayer mp) {
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        // The target follows, so nothing asks for playback until start() is called again.
        // onKeyDown reads this state to offer a replay.
        mTargetState = STATE_PLAYBACK_COMPLETED;
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(mp);
    }

    private void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mCurrentBufferPercentage = percent;
    }

    private void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // The fit is redone at once, because the TextureView otherwise stretches the frame to its
        // own size.
        fitVideo();
    }

    private boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (mOnInfoListener != null)
            mOnInfoListener.onInfo(mp, what, extra);
        // Every info event is reported as handled, whatever the outside listener does.
        return true;
    }

    private boolean onError(IMediaPlayer mp, int what, int extra) {
        // Read before the state is overwritten: true only when the failure came while the path was
        // being opened, not during playback.
        boolean openFailed = mCurrentState == STATE_PREPARING;
        // The position reached is kept, so playback opened again resumes there.
        if (isInPlaybackState())
            mSeekWhenPrepared = mp.getCurrentPosition();
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        // Example: a signed URL played once and was stopped, and start() now gets HTTP 403 while
        // preparing. openFailed, the I/O code and mPathPrepared all hold, so only the token
        // listener hears of it. Without that listener the error goes to the OnErrorListener.
        if (openFailed && extra == IMediaPlayer.MEDIA_ERROR_IO && mPathPrepared && mOnUrlTokenStatusListener != null)
            mOnUrlTokenStatusListener.onUrlTokenExpired();
        else if (mOnErrorListener != null)
            mOnErrorListener.onError(mp, what, extra);
        // True marks the error as handled, so the player does not go on to report completion.
        return true;
    }

    private boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED and COMPLETED count: a player exists that can answer position
        // and duration queries and can seek.
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The state drops to IDLE even when there is no player, which keeps isInPlaybackState
        // false afterwards.
        mCurrentState = STATE_IDLE;
    }

    /**
     * Releases the player but keeps the path (and where playback was), so start() can open it
     * again.
     */
    public void stopPlayback() {
        // A finished clip restarts from 0, and a prepared or playing one remembers its position.
        // While preparing or after an error, any pending seek is kept.
        if (mCurrentState == STATE_PLAYBACK_COMPLETED)
            mSeekWhenPrepared = 0;
        else if (isInPlaybackState())
            mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
        releasePlayer();
        // A pending start is cleared, so only an explicit start() reopens the path.
        mTargetState = STATE_IDLE;
    }

    @Override
    public void start() {
        // Prepared or later: play now. Preparing: only the target changes, and onPrepared starts
        // playback. No player, or an error: reopen the kept path.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        } else if (mMediaPlayer == null || mCurrentState == STATE_ERROR) {
            openVideo();
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // A pause before preparation only sets the target to PAUSED, which keeps onPrepared from
        // starting playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * -1 while not prepared.
     */
    @Override
    public int getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        // Example: seekTo(5000) before preparation makes this return 5000 until the player is
        // ready.
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : mSeekWhenPrepared;
    }

    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState())
            mMediaPlayer.seekTo(pos);
        else
            mSeekWhenPrepared = pos;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /**
     * Only a prepared stream with a known length can seek (a live stream has none).
     */
    @Override
    public boolean canSeekBackward() {
        return getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return getDuration() > 0;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    /**
     * Keys arrive only while this view has focus, which it takes in full screen. OK after playback
     * completed asks for a replay; otherwise OK and the D-pad bring up the controller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only COMPLETED offers a replay. The view does not restart by itself; the
                // listener decides what happens.
                if (mCurrentState == STATE_PLAYBACK_COMPLETED && mOnReplayListener != null) {
                    mOnReplayListener.onReplay();
                    return true;
                }
                // otherwise like the D-pad
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mMediaController != null) {
                    mMediaController.show();
                    return true;
                }
                // Without a controller, the key falls through to FrameLayout's default handling.
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in the view's size alone changes the fit, so the transform is recomputed here
        // as well as on video size changes.
        fitVideo();
    }

    /**
     * Scales the picture to fit inside the view, centred, keeping the video's aspect ratio.
     */
    private void fitVideo() {
        int width = getWidth();
        int height = getHeight();
        // A zero size would divide by zero or leave nothing to fit, so the transform is left as it
        // is.
        if (mRenderView == null || mVideoWidth == 0 || mVideoHeight == 0 || width == 0 || height == 0)
            return;
        // Example: a 1920x1080 view and a 640x480 video give scale min(3, 2.25) = 2.25, a
        // 1440x1080 picture.
        float scale = Math.min((float) width / mVideoWidth, (float) height / mVideoHeight);
        Matrix matrix = new Matrix();
        // The TextureView already stretches the frame to the view, so the matrix scales it back
        // about the centre. In the example, x is scaled by 1440/1920 = 0.75 and y by 1, leaving
        // bars at the left and right.
        matrix.setScale(mVideoWidth * scale / width, mVideoHeight * scale / height, width / 2f, height / 2f);
        mRenderView.setTransform(matrix);
    }

    public interface OnReplayListener {
        void onReplay();
    }

    /**
     * Called instead of the OnErrorListener when a path that was prepared before can no longer be
     * opened. A new path set through setVideoPath resets mPathPrepared.
     */
    public interface OnUrlTokenStatusListener {
        void onUrlTokenExpired();
    }
}
