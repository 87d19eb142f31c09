package app.savedstate;

/**
 * Notified with its owner once the component has been recreated.
 */
public interface OnRecreatedListener {
    /**
     * @param owner the owner of the recreated component.
     */
    void onRecreated(SavedStateOwner owner);
}
