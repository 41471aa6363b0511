/*
 * Provides static helpers that expose data through the DataSource interface, here by wrapping a
 * ByteBuffer; the private constructor keeps the class from being instantiated.
 */
package com.android.apksigner.core.util;

import com.android.apksigner.core.internal.util.ByteBufferDataSource;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Various methods for interacting with {@link DataSource} instances.
 */
public abstract class DataSources {

    /** Hidden constructor to prevent instantiation. */
    private DataSources() {}

    /**
     * Returns a data source which provides access to the data contained in the provided buffer.
     */
    public static DataSource asDataSource(ByteBuffer buf) {
        // Rejects a null buffer with a NullPointerException before any wrapping happens.
        Objects.requireNonNull(buf);
        return new ByteBufferDataSource(buf);
    }
}
