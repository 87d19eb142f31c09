/*
 * Receives playback callbacks, layout changes and clicks for a PlayerView and forwards each one as
 * calls on that view's members. Only onTracksChanged keeps state of its own. It holds the uid of
 * the last recorded period and uses it to decide whether a track change reaches l(false).
 * tempPeriod is a single holder that each getPeriod call refills.
 */
package player.ui2;

import android.view.TextureView;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.subtitle.MediaTimeline;
import app.subtitle.PlaybackController;
import app.subtitle.PlaybackListener;
import app.subtitle.PlaybackPosition;
import app.subtitle.TimelinePeriod;
import app.subtitle.TrackGroups;
import app.subtitle.VideoDimensions;
import app.util.ExoPlayerImpl;

public final class PlayerViewListener implements PlaybackListener, View.OnLayoutChangeListener, View.OnClickListener, PdpPlayerPosterKt, PaginationDirectionMapping {
    public final PlayerView playerView;
    public final TimelinePeriod tempPeriod;
    public Object currentPeriodUid;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.tempPeriod = new TimelinePeriod();
    }

    @Override
    public final void onTracksChanged(TrackGroups tracks) {
        PlayerView playerView = this.playerView;
        // G is used without a null check here, unlike in onVideoSizeChanged.
        PlaybackController player = playerView.G;
        base.RequestHeaders basePlayer = (base.RequestHeaders) player;
        MediaTimeline timeline;
        // Without command 17 the timeline counts as MediaTimeline.EMPTY, which leads to the
        // clear-uid path.
        if (basePlayer.isCommandAvailable(17)) {
            timeline = ((ExoPlayerImpl) player).getCurrentTimeline();
        } else {
            timeline = MediaTimeline.EMPTY;
        }

        if (timeline.isEmpty()) {
            this.currentPeriodUid = null;
        } else {
            int periodIndex;
            ExoPlayerImpl exoPlayer;
            // With command 30 and at least one track group, the current period's uid is recorded
            // and l(false) runs.
            if (basePlayer.isCommandAvailable(30) && !((ExoPlayerImpl) player).getCurrentTracks().groups.isEmpty()) {
                this.currentPeriodUid = timeline.getPeriod(((ExoPlayerImpl) player).getCurrentPeriodIndex(), this.tempPeriod, true).uid;
            } else {
                // Otherwise a saved uid survives only if it is still in the timeline and its
                // period's windowIndex equals the current media item index, and then the method
                // returns early. Say the uid is at period 4 with windowIndex 1: with current item
                // 1 the method returns, and with item 0 the uid is cleared and l(false) runs.
                Object periodUid = this.currentPeriodUid;
                if (periodUid != null) {
                    periodIndex = timeline.getIndexOfPeriod(periodUid);
                    if (periodIndex != -1) {
                        periodIndex = timeline.getPeriod(periodIndex, this.tempPeriod, false).windowIndex;
                        exoPlayer = (ExoPlayerImpl) player;
                        if (exoPlayer.getCurrentMediaItemIndex() == periodIndex) {
                            return;
                        }
                    }

                    this.currentPeriodUid = null;
                }
            }
        }

        this.playerView.l(false);
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        int unused = PlayerView.T;
        PlayerView playerView = this.playerView;
        // The controller is hidden only when both b() and Q hold; otherwise a discontinuity
        // changes nothing.
        if (playerView.b() && playerView.Q) {
            OverlayTopContent controller = playerView.D;
            if (controller != null) {
                controller.hide();
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        // Ignores the default size, and also any size reported while G is null or in playback
        // state 1.
        if (!videoSize.equals(VideoDimensions.DEFAULT)) {
            PlayerView playerView = this.playerView;
            PlaybackController player = playerView.G;
            if (player != null && ((ExoPlayerImpl) player).getPlaybackState() != 1) {
                playerView.h();
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        int unused = PlayerView.T;
        PlayerView playerView = this.playerView;
        playerView.i();
        // Same b() and Q test as onPositionDiscontinuity, but when it fails c(false) is called.
        if (playerView.b() && playerView.Q) {
            OverlayTopContent controller = playerView.D;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.c(false);
        }

    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        int unused = PlayerView.T;
        PlayerView playerView = this.playerView;
        // Runs i() and k() before the same hide-or-c(false) choice used by onPlayWhenReadyChanged.
        playerView.i();
        playerView.k();
        if (playerView.b() && playerView.Q) {
            OverlayTopContent controller = playerView.D;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.c(false);
        }

    }

    @Override
    public final void onClick(View view) {
        int unused = PlayerView.T;
        this.playerView.g();
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The cast requires that this listener is registered only on TextureViews; S goes along
        // with the view.
        PlayerView.a((TextureView) view, this.playerView.S);
    }

    @Override
    public final void onCues(text.SubtitleCueGroup cueGroup) {
        SubtitleView subtitleView = this.playerView.A;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }

    }

    @Override
    public final void onRenderedFirstFrame() {
        View shutterView = this.playerView.w;
        if (shutterView != null) {
            // After the first frame w is set INVISIBLE, which keeps its layout space, rather than
            // GONE.
            shutterView.setVisibility(4);
        }

    }
}
