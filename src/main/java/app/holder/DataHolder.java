/*
 * Holds one PlayerAudioController, fixed at construction.
 */
package app.holder;

public final class DataHolder {
    public final PlayerAudioController source;

    public DataHolder(PlayerAudioController source) {
        this.source = source;
    }
}
