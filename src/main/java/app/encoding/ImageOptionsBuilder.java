/*
 * Copies header, count and details from a RecordHolder into final fields named model, enableFlag
 * and format.
 */
package app.encoding;

public final class ImageOptionsBuilder {
    public final ImageOptions model;
    public final Integer enableFlag;
    public final DetailInfo format;

    public ImageOptionsBuilder(RecordHolder record) {
        this.model = record.header;
        this.enableFlag = record.count; 
        this.format = record.details;
    }
}
