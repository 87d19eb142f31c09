/*
 * Turns a resource into a byte-array resource, or passes it through unchanged when mode is 0, as
 * in IDENTITY. Any other mode reads the ByteBuffer reached through the resource's value. It reuses
 * the backing array only when the wrapper checks allow, and otherwise copies the buffer into a new
 * array before wrapping it.
 */
package media.transform;

import N6.i_2;

import P6.x_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import h7.a_2;
import h7.b_2;

import Y6.c_2;

public final class ByteBufferTransformer implements Transformer {
    public final int mode;
    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);

    public ByteBufferTransformer(int i) {
        this.mode = i;
    }

    @Override // media.transform.Transformer
    public final x_2 transform(x_2 resource, i_2 options) {
        switch (this.mode) {
            case 0:
                return resource;
            default: {
                ByteBuffer asReadOnlyBuffer = ((c_2) resource.get()).e.a.a.d.asReadOnlyBuffer();
                // touches the shared buffer holder so its class is initialized
                AtomicReference bufferRef = b_2.a;
                a_2 safeArray;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    safeArray = new a_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                } else {
                    safeArray = null;
                }
                byte[] array;
                if (safeArray == null || safeArray.b != 0 || safeArray.c != safeArray.a.length) {
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    array = new byte[asReadOnlyBuffer2.limit()];
                    ((Buffer) asReadOnlyBuffer2).position(0);
                    asReadOnlyBuffer2.get(array);
                } else {
                    array = asReadOnlyBuffer.array();
                }
                return new U6.x_2(array);
            }
        }
    }
}
