/*
 * Presents the bytes between a buffer's position and limit as a DataSource, with offsets counted
 * from that position; reads duplicate the slice, so they never move its position or limit.
 */
package com.android.apksigner.core.internal.util;

import com.android.apksigner.core.util.DataSource;

import java.nio.ByteBuffer;

/**
 * {@link DataSource} backed by a {@link ByteBuffer}: the data from its position to its limit.
 */
public class ByteBufferDataSource implements DataSource {

    private final ByteBuffer mBuffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        mBuffer = buffer.slice();
    }

    @Override
    public long size() {
        return mBuffer.capacity();
    }

    @Override
    public ByteBuffer getByteBuffer(long offset, int size) {
        ByteBuffer result = mBuffer.duplicate();
        // For example, offset 1 and size 3 set limit 4 and position 1, which gives three bytes; a
        // range past the capacity makes limit throw IllegalArgumentException.
        result.limit((int) (offset + size)).position((int) offset);
        return result.slice();
    }
}
