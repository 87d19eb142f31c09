/*
 * Animates and schedules the showing and hiding of a player overlay's controls. The constructor
 * looks up child views by id. It builds five 250 ms AnimatorSets that move the time bar and bottom
 * controls among three vertical offsets while a shared alpha animator runs. visibilityState, an
 * int from 0 to 4, picks which set startTransition plays and which delayed runnable
 * scheduleAutoHide posts on the overlay. setVisibilityState also hides the overlay in state 2 and
 * notifies its listeners.
 */
package player.ui2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerControlsAnimator {

    public final OverlayTopContent playerView;

    /**
     * hideAfterTimeoutRunnable, hideAfterShortRunnable, hideAfterIdleRunnable and
     * resetTimeoutRunnable are what removeHideCallbacks clears; hideRunnable is cleared by neither
     * it nor scheduleAutoHide.
     */
    public final OverlayCenterContent hideRunnable;
    public final OverlayCenterContent hideAfterTimeoutRunnable;
    public final OverlayCenterContent hideAfterShortRunnable;
    public final OverlayCenterContent hideAfterIdleRunnable;

    public final OverlayCenterContent resetTimeoutRunnable;
    public final io.sentry.android.replay.b_2 pendingActionRunnable;

    public final ViewGroup centerControls;
    public final ViewGroup leftPanel;
    public final ViewGroup rightPanel;
    public final View prevButton;

    public final ViewGroup progressControls;
    public final View timeBar;
    public final ViewGroup titleOverlay;
    public final ViewGroup rewindButtons;

    public final ViewGroup bottomControls;
    public final View topControls;

    /**
     * Views passed to setViewShown with show true, including ones left INVISIBLE by
     * useInvisibleOnHide.
     */
    public final ArrayList visibleViews;

    public final AnimatorSet showSetAnimator;
    public final AnimatorSet hideAnimatorSet;
    public final AnimatorSet slideOutAnimatorSet;
    public final AnimatorSet fadeInAnimatorSet;
    public final AnimatorSet fadeOutAnimatorSet;
    public final ValueAnimator fadeInAnimator;
    public final ValueAnimator fadeOutAnimator;

    public boolean hidePending;
    /**
     * When false, startTransition jumps to state 0 without animating, and scheduleAutoHide posts
     * hideAfterIdleRunnable.
     */
    public boolean timeoutEnabled;
    /**
     * State 2 hides the overlay view, state 3 suppresses auto-hide scheduling, and state 4 makes
     * startTransition do nothing.
     */
    public int visibilityState;
    public boolean useInvisibleOnHide;

    public PlayerControlsAnimator(OverlayTopContent playerView) {
        this.playerView = playerView;
        this.hideRunnable = new OverlayCenterContent(this, 0);
        this.hideAfterTimeoutRunnable = new OverlayCenterContent(this, 3);
        this.hideAfterShortRunnable = new OverlayCenterContent(this, 4);
        this.resetTimeoutRunnable = new OverlayCenterContent(this, 5);
        this.hideAfterIdleRunnable = new OverlayCenterContent(this, 6);
        this.pendingActionRunnable = new io.sentry.android.replay.b_2(this, 2);
        this.visibleViews = new ArrayList();
        this.timeoutEnabled = true;
        this.visibilityState = 0;

        // findViewById returns null when an id is absent; applySlideProgress and setViewShown
        // check for that.
        this.topControls = playerView.findViewById(2131361972);
        this.centerControls = (ViewGroup) playerView.findViewById(2131361967);
        this.progressControls = (ViewGroup) playerView.findViewById(2131361982);
        this.bottomControls = (ViewGroup) playerView.findViewById(2131361965);
        this.leftPanel = (ViewGroup) playerView.findViewById(2131362007);
        this.timeBar = playerView.findViewById(2131361994);
        this.titleOverlay = (ViewGroup) playerView.findViewById(2131361964);
        this.rewindButtons = (ViewGroup) playerView.findViewById(2131361975);
        this.rightPanel = (ViewGroup) playerView.findViewById(2131361976);
        this.prevButton = playerView.findViewById(2131361986);
        View backwardRightView = playerView.findViewById(2131361985);
        // Both buttons get listeners only when both are present, so a layout with just one of them
        // wires neither.
        if (this.prevButton != null && backwardRightView != null) {
            this.prevButton.setOnClickListener(new LottieLambda(this, 4));
            backwardRightView.setOnClickListener(new LottieLambda(this, 4));
        }

        // Shared 1 to 0 animator with no duration of its own: it belongs to both showSetAnimator
        // and fadeInAnimatorSet, so whichever set starts applies its 250 ms.
        ValueAnimator alphaOutAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
        alphaOutAnimator.setInterpolator(new LinearInterpolator());
        alphaOutAnimator.addUpdateListener(new MediaItemClickAction(this, 3));
        alphaOutAnimator.addListener(new AssistantViewModel(this, 0));

        // Mirror 0 to 1 animator, shared in the same way by hideAnimatorSet and
        // fadeOutAnimatorSet.
        ValueAnimator alphaInAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        alphaInAnimator.setInterpolator(new LinearInterpolator());
        alphaInAnimator.addUpdateListener(new MediaItemClickAction(this, 0));
        alphaInAnimator.addListener(new AssistantViewModel(this, 1));

        Resources resources = playerView.getResources();
        // hiddenOffset is the first dimension and slideDistance is that minus the second. With,
        // say, 48 px and 16 px, the bars move among 0, 32 and 48 px of downward translation.
        float slideDistance = resources.getDimension(2131165300)
                - resources.getDimension(2131165305);
        float hiddenOffset = resources.getDimension(2131165300);

        this.showSetAnimator = new AnimatorSet();
        this.showSetAnimator.setDuration(250L);
        this.showSetAnimator.addListener(new MediaType(this, playerView, 0));
        this.showSetAnimator
                .play(alphaOutAnimator)
                .with(createTranslationYAnimator(this.timeBar, 0.0F, slideDistance))
                .with(createTranslationYAnimator(this.bottomControls, 0.0F, slideDistance));

        this.slideOutAnimatorSet = new AnimatorSet();
        this.slideOutAnimatorSet.setDuration(250L);
        this.slideOutAnimatorSet.addListener(new MediaType(this, playerView, 1));
        // Continues from slideDistance to hiddenOffset without an alpha change, starting where
        // showSetAnimator ends.
        this.slideOutAnimatorSet
                .play(createTranslationYAnimator(this.timeBar, slideDistance, hiddenOffset))
                .with(createTranslationYAnimator(this.bottomControls, slideDistance, hiddenOffset));

        this.fadeInAnimatorSet = new AnimatorSet();
        this.fadeInAnimatorSet.setDuration(250L);
        this.fadeInAnimatorSet.addListener(new MediaType(this, playerView, 2));
        this.fadeInAnimatorSet
                .play(alphaOutAnimator)
                .with(createTranslationYAnimator(this.timeBar, 0.0F, hiddenOffset))
                .with(createTranslationYAnimator(this.bottomControls, 0.0F, hiddenOffset));

        this.hideAnimatorSet = new AnimatorSet();
        this.hideAnimatorSet.setDuration(250L);
        this.hideAnimatorSet.addListener(new AssistantViewModel(this, 2));
        // Reverse of showSetAnimator, from slideDistance back to 0 with alpha 0 to 1;
        // startTransition plays it in state 1 and fadeOutAnimatorSet in state 2.
        this.hideAnimatorSet
                .play(alphaInAnimator)
                .with(createTranslationYAnimator(this.timeBar, slideDistance, 0.0F))
                .with(createTranslationYAnimator(this.bottomControls, slideDistance, 0.0F));

        this.fadeOutAnimatorSet = new AnimatorSet();
        this.fadeOutAnimatorSet.setDuration(250L);
        this.fadeOutAnimatorSet.addListener(new AssistantViewModel(this, 3));
        this.fadeOutAnimatorSet
                .play(alphaInAnimator)
                .with(createTranslationYAnimator(this.timeBar, hiddenOffset, 0.0F))
                .with(createTranslationYAnimator(this.bottomControls, hiddenOffset, 0.0F));

        this.fadeInAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.fadeInAnimator.setDuration(250L);
        this.fadeInAnimator.addUpdateListener(new MediaItemClickAction(this, 1));
        this.fadeInAnimator.addListener(new AssistantViewModel(this, 4));

        this.fadeOutAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
        this.fadeOutAnimator.setDuration(250L);
        this.fadeOutAnimator.addUpdateListener(new MediaItemClickAction(this, 2));
        this.fadeOutAnimator.addListener(new AssistantViewModel(this, 5));
    }

    /**
     * With 100 px of width and 8 px margins the result is 116. A null view gives 0, and layout
     * params without margins give the bare width, which is 0 before layout.
     */
    public static int getViewWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        } else {
            int width = view.getWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                width += marginParams.leftMargin + marginParams.rightMargin;
            }

            return width;
        }
    }

    public static ObjectAnimator createTranslationYAnimator(View target, float from, float to) {
        // The values are absolute translations, not offsets from the view's current position.
        return ObjectAnimator.ofFloat(target, "translationY", new float[]{from, to});
    }

    /**
     * At progress 0.25 with a 200 px right panel, the panel sits at translationX 150 and the left
     * panel and title at alpha 0.75. Progress is not clamped, and the translation is truncated to
     * whole pixels.
     */
    public final void applySlideProgress(float progress) {
        float remaining = 1.0F - progress;
        if (this.rightPanel != null) {
            this.rightPanel.setTranslationX((int) (this.rightPanel.getWidth() * remaining));
        }

        if (this.leftPanel != null) {
            this.leftPanel.setAlpha(1.0F - progress);
        }

        if (this.titleOverlay != null) {
            this.titleOverlay.setAlpha(1.0F - progress);
        }
    }

    // Views that are made invisible rather than shown while useInvisibleOnHide is set
    public static boolean isControlView(View view) {
        int id = view.getId();
        return id == 2131361965
                || id == 2131361993
                || id == 2131361984
                || id == 2131361997
                || id == 2131361998
                || id == 2131361977
                || id == 2131361978;
    }

    public final boolean containsVisibleView(View view) {
        // A null view is never counted as visible; otherwise View equality, which is identity,
        // decides.
        return view != null && this.visibleViews.contains(view);
    }

    public final void postDelayed(Runnable runnable, long delayMs) {
        // A negative delay drops the runnable without notice, while zero still posts it to the
        // overlay's queue.
        if (delayMs >= 0L) {
            this.playerView.postDelayed(runnable, delayMs);
        }

    }

    public final void removeHideCallbacks() {
        // Clears every runnable that scheduleAutoHide posts, so at most one of them is pending
        // after a reschedule.
        this.playerView.removeCallbacks(this.hideAfterIdleRunnable);
        this.playerView.removeCallbacks(this.hideAfterTimeoutRunnable);
        this.playerView.removeCallbacks(this.resetTimeoutRunnable);
        this.playerView.removeCallbacks(this.hideAfterShortRunnable);
    }

    public final void scheduleAutoHide() {
        // In state 3 any pending runnable stays in place and nothing new is posted.
        if (this.visibilityState != 3) {
            this.removeHideCallbacks();
            int showTimeoutMs = this.playerView.getShowTimeoutMs();
            // A timeout of 0 or less disables auto-hide, but only after the old callbacks have
            // already been removed.
            if (showTimeoutMs > 0) {
                if (!this.timeoutEnabled) {
                    this.postDelayed(this.hideAfterIdleRunnable, showTimeoutMs);
                } else if (this.visibilityState == 1) {
                    // State 1 uses a fixed 2000 ms. With a 5000 ms timeout, state 0 posts
                    // resetTimeoutRunnable at 5000 ms, while state 1 posts hideAfterShortRunnable
                    // at 2000 ms.
                    this.postDelayed(this.hideAfterShortRunnable, 2000L);
                } else {
                    this.postDelayed(this.resetTimeoutRunnable, showTimeoutMs);
                }

            }
        }
    }

    public final void setViewShown(View target, boolean show) {
        if (target != null) {
            if (show) {
                if (this.useInvisibleOnHide && isControlView(target)) {
                    target.setVisibility(View.INVISIBLE);
                } else {
                    target.setVisibility(View.VISIBLE);
                }

                // ArrayList.add does not check for duplicates, so a view shown twice is stored
                // twice, and a single hide removes only one copy.
                this.visibleViews.add(target);
            } else {
                target.setVisibility(View.GONE);
                this.visibleViews.remove(target);
            }

        }
    }

    public final void setVisibilityState(int newState) {
        int previousState = this.visibilityState;
        this.visibilityState = newState;
        // Only entering state 2 hides the overlay and only leaving it shows the overlay again;
        // moves between other states leave its visibility alone.
        if (newState == 2) {
            this.playerView.setVisibility(View.GONE);
        } else if (previousState == 2) {
            this.playerView.setVisibility(0);
        }

        // Setting the same state again notifies nobody. Iterating the CopyOnWriteArrayList walks a
        // snapshot, so a listener added during the loop is not called this time.
        if (previousState != newState) {

            for (PdpPlayerPosterKt listener : (CopyOnWriteArrayList<PdpPlayerPosterKt>) this.playerView.visibilityListeners) {
                this.playerView.getVisibility();
                PlayerViewListener playerViewListener = (PlayerViewListener) listener;
                playerViewListener.playerView.j();
            }
        }

    }

    public final void startTransition() {
        // With timeouts disabled the controls jump straight to state 0 without animating.
        if (!this.timeoutEnabled) {
            this.setVisibilityState(0);
            this.scheduleAutoHide();
        } else {
            switch (this.visibilityState) {
                case 1:
                    this.hideAnimatorSet.start();
                    break;
                case 2:
                    this.fadeOutAnimatorSet.start();
                    break;
                case 3:
                    // Only the flag is set; scheduleAutoHide below then does nothing because the
                    // state is 3.
                    this.hidePending = true;
                    break;
                case 4:
                    // Returns before scheduleAutoHide, so no hide runnable is posted or cleared.
                    return;
                default:
                    break;
            }
            this.scheduleAutoHide();
        }
    }
}
