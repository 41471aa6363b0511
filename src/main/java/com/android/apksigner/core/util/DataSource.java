package com.android.apksigner.core.util;

import java.nio.ByteBuffer;

/**
 * Abstract representation of a source of data.
 */
public interface DataSource {

    /** Returns the amount of data (in bytes) contained in this data source. */
    long size();

    /** Returns the {@code size} bytes of this data source which start at {@code offset}. */
    ByteBuffer getByteBuffer(long offset, int size);
}
