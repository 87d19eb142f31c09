/*
 * Cleanup run when a DisposableEffect leaves composition, where kind decides what target is and
 * what gets undone. Kind 0 clears both callbacks in a CheckoutViewModel's bindings. Kind 1 calls
 * B1 on a PlayerAudioController's player and then C1 with the event binding when one exists. Kind
 * 2 sets a MutableState to false, and any other kind only checks that target is a non-null
 * EffectHandle.
 */
package app.ui.provider;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.bindings.CallbackBindings;

import app.effects.EffectHandle;

import app.holder.AudioPlayback;
import app.holder.PlayerAudioController;

import app.player.ads.TrackListLoader;

import app.util.D_2;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposableAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                CallbackBindings binding = ((CheckoutViewModel) target).bindings;
                binding.first.callback = null;
                binding.second.callback = null;
                return;
            }
            case 1: {
                // target must be both an AudioPlayback and a PlayerAudioController, or the cast
                // throws.
                PlayerAudioController controller = (PlayerAudioController) (AudioPlayback) target;
                D_2 player = controller.player;
                player.B1();
                TrackListLoader loader = controller.eventBinding;
                // With no event binding, only B1 runs.
                if (loader != null) {
                    player.C1(loader);
                }
                return;
            }
            case 2: {
                Boolean value = Boolean.FALSE;
                ((MutableState) target).setValue(value);
                return;
            }
            default: {
                ((EffectHandle) target).getClass();
                return;
            }
        }
    }
}
