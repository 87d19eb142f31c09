/*
 * Marks a component scope as an Element, adding no members.
 */
package component;

import model.Element;

public interface ComponentScope extends Element {
}
