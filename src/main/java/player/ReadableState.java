/*
 * Compose State subtype with no members; StableState extends it.
 */
package player;

import androidx.compose.runtime.State;

public interface ReadableState extends State {
}
