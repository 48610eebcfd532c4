package androidx.datastore.preferences.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the shaded protobuf's coded output: writes protobuf wire format to a
 * stream. c is the field writer linked to it.
 */
public final class n_2 {
    public Object c;
    private OutputStream out;

    public n_2(OutputStream out) {
        this.out = out;
    }

    public void J0(int fieldNumber, int wireType) throws IOException {
        varint((fieldNumber << 3) | wireType);
    }

    public void v0(int fieldNumber, boolean value) throws IOException {
        J0(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public void x0(int fieldNumber, ByteString value) throws IOException {
        J0(fieldNumber, 2);
        byte[] bytes = value.toByteArray();
        varint(bytes.length);
        out.write(bytes);
    }

    public void z0(int fieldNumber, int value) throws IOException {
        J0(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    public void B0(int fieldNumber, long value) throws IOException {
        J0(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    /** int32: a negative value is sign-extended to ten bytes. */
    public void D0(int fieldNumber, int value) throws IOException {
        J0(fieldNumber, 0);
        varint(value);
    }

    public void K0(int fieldNumber, int value) throws IOException {
        J0(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    public void M0(int fieldNumber, long value) throws IOException {
        J0(fieldNumber, 0);
        varint(value);
    }

    /** The message body goes to a buffer first, so its length can precede it. */
    public void F0(int fieldNumber, b_2 message, b1_2 schema) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        OutputStream target = out;
        out = body;
        try {
            schema.e(message, c);
        } finally {
            out = target;
        }
        J0(fieldNumber, 2);
        varint(body.size());
        body.writeTo(out);
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
