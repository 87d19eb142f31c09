package mapping;

import session.UserSessionRepository;

/**
 * The user store the settings screen reads: whether the user is signed in.
 */
public final class SettingsStore {
    public final UserSessionRepository repository;

    public SettingsStore(UserSessionRepository repository) {
        this.repository = repository;
    }
}
