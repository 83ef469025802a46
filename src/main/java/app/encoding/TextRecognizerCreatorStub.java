/*
 * Abstract stub base for TextRecognizerCreator; TYPE_DEFAULT is set to 0.
 */
package app.encoding;

public abstract class TextRecognizerCreatorStub extends BaseStub implements TextRecognizerCreator {
    public static final int TYPE_DEFAULT;

    static {
        TYPE_DEFAULT = 0;
    }
}
