package modules;

/**
 * The app's fragment-scoped module. Its view-binding provisions are inlined in FragmentBinder, which
 * only holds this instance.
 */
public final class BindingModule {
}
