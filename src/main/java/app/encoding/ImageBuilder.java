/*
 * Mutable holder of five public fields, read by the ImageBuilderResult constructor.
 */
package app.encoding;

public final class ImageBuilder {
    public ModelInfo model;
    public OptionsInfo options;
    public ModelType format;
    public DimensionInfo dimensions;
    public ImageOptionsBuilder metadata;

    public ImageBuilder() {
    }
}
