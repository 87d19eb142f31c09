/*
 * Empty abstract base class with no fields or methods.
 */
package player;

public abstract class PlayerEventBase {
}
