/*
 * Joins ComponentBase and ComponentHost into one type, adding no members.
 */
package component;

import model.ComponentBase;

public interface SharedComponent extends ComponentBase, ComponentHost {
}
