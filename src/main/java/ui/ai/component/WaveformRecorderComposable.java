/*
 * Replays a WaveformRecorderComposables.WaveformRecorder_RFMEUTM call when invoked with a
 * Composer. The call carries the stored waveform, sample count, bar dimensions, modifier and
 * colour. Only the first flag word changes: bit 0 is set and updateChangedFlags normalises it,
 * while the second goes through as stored.
 */
package ui.ai.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class WaveformRecorderComposable implements kotlin.jvm.functions.Function2 {
    public final ub.b_2 waveform;
    public final int sampleCount;
    /**
     * Width, gap and minimum height are three adjacent floats, so their order must mirror the
     * target's parameters; a swap would not be caught at compile time.
     */
    public final float barWidth;
    public final float barGap;
    public final float barMinHeight;
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
    public final int changedFlags2;

    public WaveformRecorderComposable(ub.b_2 waveform, int sampleCount, float barWidth, float barGap, float barMinHeight, Modifier modifier, long color, int changedFlags, int changedFlags2) {
        this.waveform = waveform;
        this.sampleCount = sampleCount;
        this.barWidth = barWidth;
        this.barGap = barGap;
        this.barMinHeight = barMinHeight;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WaveformRecorderComposables.WaveformRecorder_RFMEUTM(this.waveform, this.sampleCount, this.barWidth, this.barGap, this.barMinHeight, this.modifier, this.color, composer, updateChangedFlags, this.changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
