/*
 * Empty abstract UiEvent subtype, extended here by NavigateToLogin.
 */
package event;

import app.coroutines.resume.UiEvent;

public abstract class ValueBase extends UiEvent {
}
