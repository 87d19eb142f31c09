/*
 * Immutable value holding three independent flags about input-method visibility and animation,
 * with value equality and a hash that both cover all three fields.
 */
package extensions;

public final class ImeState {
    public final boolean isVisible;
    public final boolean isAnimating;
    public final boolean animationStartState;

    public ImeState(boolean isVisible, boolean isAnimating, boolean animationStartState) {
        this.isVisible = isVisible;
        this.isAnimating = isAnimating;
        this.animationStartState = animationStartState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeState)) {
            return false;
        }
        ImeState imeState = (ImeState) obj;
        // Equality needs all three flags to match, so states that differ only in
        // animationStartState are unequal.
        return this.isVisible == imeState.isVisible && this.isAnimating == imeState.isAnimating && this.animationStartState == imeState.animationStartState;
    }

    @Override
    public final int hashCode() {
        // Combined as ((isVisible * 31) + isAnimating) * 31 + animationStartState, in the same
        // field order that equals compares, so equal states hash alike.
        return Boolean.hashCode(this.animationStartState) + (Boolean.hashCode(this.isVisible) * 31 + Boolean.hashCode(this.isAnimating)) * 31;
    }

    @Override
    public final String toString() {
        return "NimboImeState(isVisible=" + this.isVisible + ", isAnimating=" + this.isAnimating + ", animationStartState=" + this.animationStartState + ")";
    }
}
