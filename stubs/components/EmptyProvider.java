// Stand-in for Firebase's empty provider (OptionalProvider's no-op delegate, not served here):
// the provider that answers nothing until the real one is set.
package components;

import inject.Provider;

public final class EmptyProvider implements Provider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public Object get() {
        return null;
    }
}
