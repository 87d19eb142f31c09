/*
 * Maps each Lifecycle.Event ordinal to a small case number: ON_PAUSE to 1, ON_RESUME to 2, and
 * every other event to 0.
 */
package app.player.compose;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {

  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] map = new int[Lifecycle.Event.values().length];
    try {
      map[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
  }
}
