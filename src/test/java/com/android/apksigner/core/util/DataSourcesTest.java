/*
 * Checks that a data source made from a buffer covers only its position to its limit, ignores
 * later moves of that buffer, and refuses null.
 */
package com.android.apksigner.core.util;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class DataSourcesTest {

    @Test
    public void dataSourceCoversPositionToLimit() {
        ByteBuffer buf = ByteBuffer.wrap(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        buf.position(2).limit(8);
        DataSource source = DataSources.asDataSource(buf);
        // Moving the buffer after wrapping must not change the source, which still spans the six
        // bytes from index 2 to 7.
        buf.position(5);
        assertEquals(6, source.size());
        ByteBuffer part = source.getByteBuffer(1, 3);
        assertEquals(3, part.remaining());
        // Offset 1 in the source is buffer index 3, so the three bytes read are 3, 4 and 5.
        assertEquals(3, part.get(0));
        assertEquals(5, part.get(2));
    }

    @Test(expected = NullPointerException.class)
    public void nullBufferIsRefused() {
        DataSources.asDataSource(null);
    }
}
