/*
 * Marker subtype of Compose State that adds no members.
 */
package player;

import androidx.compose.runtime.State;

public interface ObservableState extends State {
}
