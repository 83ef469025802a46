/*
 * Immutable snapshot of the five fields of an ImageBuilder.
 */
package app.encoding;

public final class ImageBuilderResult {
    public final ModelInfo model;
    public final OptionsInfo options;
    public final ModelType format;
    public final DimensionInfo dimensions;
    public final ImageOptionsBuilder metadata;

    /**
     * Each field reference is copied once, so later assignments on the builder are not seen here.
     * A null builder throws NullPointerException.
     */
    public ImageBuilderResult(ImageBuilder builder) {
        this.model = builder.model;
        this.options = builder.options;
        this.format = builder.format;
        this.dimensions = builder.dimensions;
        this.metadata = builder.metadata;
    }
}
