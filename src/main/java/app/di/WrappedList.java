package app.di;

/**
 * Members injector of MyApplication: the singleton component implements it, and BaseApplication
 * calls it once in onCreate. MyApplication has no injected members.
 */
public interface WrappedList {
    /**
     * Has no parameter, because MyApplication has no members for it to set.
     */
    void onDestroyed();
}
