package cn.daldaria.common.apkparser;

import cn.daldaria.common.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Android's binary XML (the compiled AndroidManifest.xml of an apk) and reports each start
 * tag to the listeners, with the path of its parents: "//" for the root element,
 * "//manifest/application/" for the children of application.
 */
public class BinaryXmlParser {

    public interface BinaryXmlListener {
        void onXmlEntry(String indent, String tag, Attribute... attributes);
    }

    // chunk types, all little endian
    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_XML_TYPE = 0x0003;
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_END_ELEMENT_TYPE = 0x0103;
    private static final int UTF8_FLAG = 1 << 8;
    private static final int NO_ENTRY = -1;

    // data types of an attribute's typed value
    private static final int TYPE_REFERENCE = 0x01;
    private static final int TYPE_STRING = 0x03;
    private static final int TYPE_FLOAT = 0x04;
    private static final int TYPE_INT_DEC = 0x10;
    private static final int TYPE_INT_BOOLEAN = 0x12;

    private final List<BinaryXmlListener> mListeners = new ArrayList<>();
    private String[] mStrings = new String[0];

    public void addListener(BinaryXmlListener listener) {
        mListeners.add(listener);
    }

    /**
     * Reads the whole stream; the caller closes it. Throws IOException if it is not binary XML or a
     * chunk runs past its end.
     */
    public void parse(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        IoUtils.copyStream(in, out);
        ByteBuffer buf = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Every chunk starts with an 8-byte header: type, header size, then total size. The
        // document itself is the outer RES_XML_TYPE chunk.
        if (buf.limit() < 8 || (buf.getShort(0) & 0xffff) != RES_XML_TYPE) {
            throw new IOException("Not a binary XML document");
        }

        StringBuilder path = new StringBuilder("//");
        // Starts past the document's own header, whose size is at offset 2, so the loop walks the
        // chunks nested inside it.
        int pos = buf.getShort(2) & 0xffff;
        while (pos + 8 <= buf.limit()) {
            int type = buf.getShort(pos) & 0xffff;
            int headerSize = buf.getShort(pos + 2) & 0xffff;
            int size = buf.getInt(pos + 4);
            // Rejecting sizes below 8 keeps pos moving forward. The upper bound keeps the whole
            // chunk inside the buffer.
            if (size < 8 || size > buf.limit() - pos) {
                throw new IOException("Bad chunk at offset " + pos);
            }

            if (type == RES_STRING_POOL_TYPE) {
                readStringPool(buf, pos, headerSize);
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                // The element data starts after this chunk's header. The path is taken before this
                // tag is appended, so listeners see only the parents.
                String tag = readStartElement(buf, pos + headerSize, path.toString());
                path.append(tag).append('/');
            } else if (type == RES_XML_END_ELEMENT_TYPE && path.length() > 2) {
                // drop the last "tag/" of the path
                path.setLength(path.lastIndexOf("/", path.length() - 2) + 1);
            }
            // Chunks are stepped over by total size, so any type not handled above is skipped.
            pos += size;
        }
    }

    /**
     * Element extension: namespace, name, attributeStart, attributeSize, attributeCount; each
     * attribute: namespace, name, raw value, typed value (size, 0, dataType, data).
     */
    private String readStartElement(ByteBuffer buf, int ext, String indent) {
        // The name index is at offset 4. The namespace at offset 0 is not read, so tags come
        // without a prefix.
        String tag = getString(buf.getInt(ext + 4));
        int attributeStart = buf.getShort(ext + 8) & 0xffff;
        int attributeSize = buf.getShort(ext + 10) & 0xffff;
        int attributeCount = buf.getShort(ext + 12) & 0xffff;

        Attribute[] attributes = new Attribute[attributeCount];
        for (int i = 0; i < attributeCount; i++) {
            // attributeStart counts from the extension start. attributeSize is the stride between
            // records, read from the file rather than fixed.
            int at = ext + attributeStart + i * attributeSize;
            String name = getString(buf.getInt(at + 4));
            int rawValue = buf.getInt(at + 8);
            // The typed value starts at offset 12: size (2 bytes), a zero byte, dataType at 15,
            // then data at 16.
            int dataType = buf.get(at + 15) & 0xff;
            int data = buf.getInt(at + 16);
            attributes[i] = new Attribute(name, formatValue(rawValue, dataType, data));
        }

        for (BinaryXmlListener listener : mListeners) {
            listener.onXmlEntry(indent, tag, attributes);
        }
        return tag;
    }

    /**
     * The raw text when the compiler kept it, else the typed value: numbers in decimal, booleans
     * as "true"/"false", resource references as "@0x7f040001".
     */
    private String formatValue(int rawValue, int dataType, int data) {
        // NO_ENTRY (-1) means no raw text was kept, so the typed value is used.
        if (rawValue != NO_ENTRY) {
            return getString(rawValue);
        }
        switch (dataType) {
            case TYPE_STRING:
                return getString(data);
            case TYPE_INT_DEC:
                return String.valueOf(data);
            case TYPE_INT_BOOLEAN:
                return String.valueOf(data != 0);
            case TYPE_FLOAT:
                return String.valueOf(Float.intBitsToFloat(data));
            case TYPE_REFERENCE:
                return "@0x" + Integer.toHexString(data);
            default:
                // Any other type is shown as its raw data in hex; 255 gives "0xff".
                return "0x" + Integer.toHexString(data);
        }
    }

    /**
     * Pool header: stringCount, styleCount, flags, stringsStart, stylesStart; then one offset per
     * string, relative to stringsStart.
     */
    private void readStringPool(ByteBuffer buf, int chunk, int headerSize) {
        // These offsets follow the 8-byte chunk header: stringCount at 8, styleCount at 12, flags
        // at 16, stringsStart at 20.
        int count = buf.getInt(chunk + 8);
        boolean utf8 = (buf.getInt(chunk + 16) & UTF8_FLAG) != 0;
        int stringsStart = chunk + buf.getInt(chunk + 20);
        // A later pool replaces the earlier one, so indices resolve against the most recent pool.
        mStrings = new String[count];
        for (int i = 0; i < count; i++) {
            // The offset table begins right after the pool header, with one 4-byte entry per
            // string.
            int offset = stringsStart + buf.getInt(chunk + headerSize + i * 4);
            mStrings[i] = utf8 ? readUtf8(buf, offset) : readUtf16(buf, offset);
        }
    }

    /**
     * A length in chars (one 16-bit unit, or two when the top bit is set), then the chars.
     */
    private static String readUtf16(ByteBuffer buf, int offset) {
        int length = buf.getShort(offset) & 0xffff;
        offset += 2;
        if ((length & 0x8000) != 0) {
            // Units 0x8001 and 0x0002 give (1 << 16) | 2 = 65538 chars.
            length = ((length & 0x7fff) << 16) | (buf.getShort(offset) & 0xffff);
            offset += 2;
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // getChar reads little endian because the buffer's order was set in parse.
            chars[i] = buf.getChar(offset + i * 2);
        }
        return new String(chars);
    }

    /**
     * The length in chars, then the length in bytes (each one byte, or two when the top bit is
     * set), then the bytes.
     */
    private static String readUtf8(ByteBuffer buf, int offset) {
        // Skips the char count (one or two bytes); decoding only needs the byte count.
        offset += (buf.get(offset) & 0x80) != 0 ? 2 : 1;
        int length = buf.get(offset) & 0xff;
        if ((length & 0x80) != 0) {
            // Bytes 0x81 and 0x2c give (1 << 8) | 0x2c = 300 bytes.
            length = ((length & 0x7f) << 8) | (buf.get(offset + 1) & 0xff);
            offset += 2;
        } else {
            offset += 1;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buf.get(offset + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private String getString(int index) {
        // An index out of range, NO_ENTRY included, gives null instead of throwing.
        return index >= 0 && index < mStrings.length ? mStrings[index] : null;
    }
}
