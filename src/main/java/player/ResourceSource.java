/*
 * Empty marker interface; RawRes is the implementation shown here.
 */
package player;

public interface ResourceSource {
}
