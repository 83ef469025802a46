package activity;

/**
 * Members injector of MainActivity: the activity component implements it, and Hilt_MainActivity
 * calls it once a context is available. MainActivity has no injected members.
 */
public interface ActivityInjector {
    /**
     * Has no parameter, because MainActivity has no members for it to set.
     */
    void onRetainedCleared();
}
