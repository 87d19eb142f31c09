/*
 * Sits between text change events and a delegate that must implement both TextWatcher and
 * SpanWatcher. The delegate is cast on each call, so a delegate missing either interface fails
 * with ClassCastException only when that kind of callback arrives. Text-change callbacks always
 * pass straight through, and only the three span callbacks consult suppressDepth.
 */
package app.ads;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forwards text and span watcher callbacks to a delegate. While {@link #suppressDepth} is above zero,
 * span callbacks for {@link EmojiSpan} instances are not forwarded.
 */
public final class EmojiSpanWatcher implements TextWatcher, SpanWatcher {
    public final Object delegate;
    /**
     * Any value above zero blocks EmojiSpan events; zero or below lets them through.
     */
    public final AtomicInteger suppressDepth;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        TextWatcher textWatcher = (TextWatcher) this.delegate;
        textWatcher.beforeTextChanged(charSequence, i, i10, i11);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        TextWatcher textWatcher = (TextWatcher) this.delegate;
        textWatcher.onTextChanged(charSequence, i, i10, i11);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextWatcher textWatcher = (TextWatcher) this.delegate;
        textWatcher.afterTextChanged(editable);
    }

    @Override
    public final void onSpanAdded(Spannable spannable, Object obj, int i, int i10) {
        // Other span types are forwarded even while suppressed, so only EmojiSpan events are
        // hidden.
        if (this.suppressDepth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            ((SpanWatcher) this.delegate).onSpanAdded(spannable, obj, i, i10);
        }
    }

    @Override
    public final void onSpanChanged(Spannable spannable, Object obj, int i, int i10, int i11, int i12) {
        if (this.suppressDepth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            // Before API 28, an inverted range is reset to start at 0.
            if (Build.VERSION.SDK_INT < 28) {
                if (i > i10) {
                    i = 0;
                }
                // For example, on API 27 a change from (5, 3) to (2, 4) reaches the delegate as
                // (0, 3) to (2, 4).
                if (i11 > i12) {
                    i11 = 0;
                }
            }
            ((SpanWatcher) this.delegate).onSpanChanged(spannable, obj, i, i10, i11, i12);
        }
    }

    @Override
    public final void onSpanRemoved(Spannable spannable, Object obj, int i, int i10) {
        if (this.suppressDepth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            ((SpanWatcher) this.delegate).onSpanRemoved(spannable, obj, i, i10);
        }
    }

    public EmojiSpanWatcher(Object delegate) {
        this.delegate = delegate;
        // Starts at zero, so every callback is forwarded until the count is raised.
        this.suppressDepth = new AtomicInteger(0);
    }
}
