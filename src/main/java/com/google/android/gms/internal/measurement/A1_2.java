package com.google.android.gms.internal.measurement;

import android.view.View;
import androidx.media3.ui.PlayerView;
import app.holder.Player;
import app.holder.PlayerAudioController;

public final class A1_2 {
    /** The video view of a player made by D1_2.f: media3's PlayerView on it, without its own controls. */
    public static View h(Player player) {
        // Throws a ClassCastException unless the player is a PlayerAudioController.
        PlayerAudioController holder = (PlayerAudioController) player;
        PlayerView view = new PlayerView(holder.context);
        // The view shows no controls of its own.
        view.setUseController(false);
        view.setPlayer(holder.player);
        return view;
    }
}
