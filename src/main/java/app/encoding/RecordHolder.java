/*
 * Plain mutable record of a count, an ImageOptions header and DetailInfo details.
 */
package app.encoding;

public final class RecordHolder {
    public Integer count;

    public ImageOptions header;

    public DetailInfo details;

}
