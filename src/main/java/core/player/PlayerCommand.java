/*
 * Runs one playback action on a player, chosen by a mode fixed at construction. Modes 0 and 3
 * pause, mode 2 resumes, and mode 1 and every other value tear the engine down fully. Each branch
 * casts the target to PlayerAudioController, so any other Player type throws ClassCastException.
 */
package core.player;

import kotlin.Unit;

import app.holder.Player;
import app.holder.PlayerAudioController;

import app.player.ads.TrackListLoader;

import engine.PlaybackEngine;

import kotlin.jvm.functions.Function0;

public final class PlayerCommand implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Player target;

    public PlayerCommand(Player target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Player target = this.target;
        switch (mode) {
            case 0:
                PlayerAudioController controller = (PlayerAudioController) target;
                controller.player.setPlaying(false);
                break;
            // Teardown order: stop and clear the queue first, drop the event listener if one was
            // bound, then reset state, detach views and release the surface with a zero size.
            case 1:
                PlayerAudioController controller2 = (PlayerAudioController) target;
                PlaybackEngine engine1 = controller2.player;
                engine1.stop();
                engine1.clearQueue();
                TrackListLoader l1 = controller2.eventBinding;
                // eventBinding may be null when no listener was attached, in which case removal is
                // skipped.
                if (l1 != null) {
                    engine1.removeListener(l1);
                }
                engine1.resetState();
                engine1.detachViews();
                engine1.setSurface(null);
                engine1.setSurfaceSize(0, 0);
                break;
            case 2:
                PlayerAudioController controller3 = (PlayerAudioController) target;
                controller3.player.setPlaying(true);
                break;
            case 3:
                PlayerAudioController controller4 = (PlayerAudioController) target;
                controller4.player.setPlaying(false);
                break;
            // Any mode outside 0 to 3 gets the same full teardown as mode 1.
            default:
                PlayerAudioController controller5 = (PlayerAudioController) target;
                PlaybackEngine engine2 = controller5.player;
                engine2.stop();
                engine2.clearQueue();
                TrackListLoader l2 = controller5.eventBinding;
                if (l2 != null) {
                    engine2.removeListener(l2);
                }
                engine2.resetState();
                engine2.detachViews();
                engine2.setSurface(null);
                engine2.setSurfaceSize(0, 0);
        }
        return Unit.INSTANCE;
    }
}
