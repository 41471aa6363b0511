/*
 * Wraps the ASCII text in a data source, reads three bytes from offset 4 and prints the source's
 * size with the decoded part.
 */
package com.android.apksigner.core.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Wraps a buffer and reads part of it: mvn -q test -Dtest=DataSourcesExample */
public class DataSourcesExample {

    @Test
    public void run() {
        DataSource source = DataSources.asDataSource(ByteBuffer.wrap("APK Sig Block".getBytes(StandardCharsets.US_ASCII)));
        // Offset 4 with size 3 covers bytes 4, 5 and 6, which spell Sig in the thirteen-byte text.
        ByteBuffer part = source.getByteBuffer(4, 3);
        System.out.println("size: " + source.size() + ", bytes 4 to 6: " + StandardCharsets.US_ASCII.decode(part));
    }
}
