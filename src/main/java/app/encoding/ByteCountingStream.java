/*
 * An OutputStream that stores nothing and only adds the number of bytes written to byteCount, so
 * writing data through it measures its size.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public final void write(byte[] buffer) {
        this.byteCount += (long) buffer.length;
    }

    @Override
    public final void write(@NonNull byte[] buffer, int offset, int length) {
        // Same bounds rules as OutputStream.write: offset 2 and length 5 on a 6-byte buffer gives
        // 7 > 6 and throws.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) length;
    }

    @Override
    public final void write(int value) {
        this.byteCount++;
    }
}
