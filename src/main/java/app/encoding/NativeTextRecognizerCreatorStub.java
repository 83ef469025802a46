/*
 * Abstract stub base for the native creator interface, fixing TYPE_DEFAULT at 0.
 */
package app.encoding;

public abstract class NativeTextRecognizerCreatorStub extends BaseStub implements NativeTextRecognizerCreator {
    public static final int TYPE_DEFAULT;

    static {
        TYPE_DEFAULT = 0;
    }
}
