/*
 * Decodes a metadata buffer into entries, with the format chosen by the versionCode given at
 * construction. Version 0 walks a sectioned binary table bit by bit and yields one AitEntry for
 * each application whose descriptors supply both a base string and a suffix, joined into a URL. It
 * returns null if the first byte is not 116 or if no application qualifies. Every other version
 * reads the whole buffer as a single EventMessage through readEntry.
 */
package ait;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.common.Metadata.Entry;
import androidx.media3.common.Metadata;

import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitParser extends SimpleMetadataDecoder {
    /**
     * Set once per decoder; 0 selects the table parser and any other value selects the
     * event-message reader.
     */
    public final int versionCode;

    public AitParser(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Reads two null-terminated strings and two longs in that order, then copies every byte left
     * up to the limit as the message body. The getClass calls throw NullPointerException if either
     * string comes back null.
     */
    public static EventMessage readEntry(ParsableByteArray dataReader) {
        String readString = dataReader.readNullTerminatedString();
        readString.getClass();
        String readString2 = dataReader.readNullTerminatedString();
        readString2.getClass();
        long readLong = dataReader.readLong();
        long readLong2 = dataReader.readLong();
        byte[] bArr = dataReader.getData();
        byte[] copyOfRange = Arrays.copyOfRange(bArr, dataReader.getPosition(), dataReader.limit());
        return new EventMessage(readString, readString2, readLong, readLong2, copyOfRange);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer readContext, ByteBuffer byteBuffer) {
        switch (this.versionCode) {
            case 0:
                // get() reads the first byte and moves the buffer position, but the bit reader
                // below wraps the backing array from index 0, so its first 12 skipped bits cover
                // that byte again plus four more.
                if (byteBuffer.get() == 116) {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableBitArray bitReader = new ParsableBitArray(array, limit);
                    bitReader.skipBits(12);
                    int readBits = bitReader.readBits(12);
                    // Section end in bytes: the 12-bit length counts from the byte after it, so a
                    // length of 100 read at byte 3 gives an end of 103.
                    int bitPosition = bitReader.getBytePosition() + readBits;
                    bitReader.skipBits(44);
                    int readBits2 = bitReader.readBits(12);
                    bitReader.skipBytes(readBits2);
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    // Entries are read until four bytes before the section end, so with an end of
                    // 103 the loop stops once the position reaches 99; those last four bytes are
                    // never parsed as entries.
                    for (int bitPosition2 = bitReader.getBytePosition(); bitPosition2 < bitPosition - 4; bitPosition2 = bitReader.getBytePosition()) {
                        bitReader.skipBits(48);
                        int readBits3 = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        int readBits4 = bitReader.readBits(12);
                        int bitPosition3 = bitReader.getBytePosition();
                        int controlCode = readBits3;
                        // End of this entry's descriptor loop; the reader is moved here afterwards
                        // so a descriptor read short or long cannot shift where the next entry
                        // starts.
                        int descriptorsEnd = readBits4 + bitPosition3;
                        String str = null;
                        String str2 = null;
                        while (bitReader.getBytePosition() < descriptorsEnd) {
                            int readBits5 = bitReader.readBits(8);
                            int readBits6 = bitReader.readBits(8);
                            int bitPosition4 = bitReader.getBytePosition() + readBits6;
                            // Each descriptor is an 8-bit tag then an 8-bit length; tag 21 gives
                            // its whole payload as the ASCII suffix, tag 2 may give the base, and
                            // any other tag is passed over by the seek below.
                            if (readBits5 != 2) {
                                if (readBits5 == 21) {
                                    byte[] bArr2 = new byte[readBits6];
                                    bitReader.readBytes(bArr2, 0, readBits6);
                                    str2 = new String(bArr2, StandardCharsets.US_ASCII);
                                }
                            } else {
                                int readBits7 = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                // Only sub-type 3 is read; each record inside is a length-prefixed
                                // string followed by a count of length-prefixed items that are
                                // skipped, and the last record's string is the one kept.
                                if (readBits7 == 3) {
                                    while (bitReader.getBytePosition() < bitPosition4) {
                                        int readBits8 = bitReader.readBits(8);
                                        byte[] bArr = new byte[readBits8];
                                        bitReader.readBytes(bArr, 0, readBits8);
                                        str = new String(bArr, StandardCharsets.US_ASCII);
                                        int readBits9 = bitReader.readBits(8);
                                        for (int i = 0; i < readBits9; i++) {
                                            bitReader.skipBytes(bitReader.readBits(8));
                                        }
                                    }
                                }
                            }
                            // Seek to the end of each descriptor so any unread bytes in it are
                            // ignored; setPosition takes bits, hence times 8.
                            bitReader.setPosition(bitPosition4 * 8);
                        }
                        bitReader.setPosition(descriptorsEnd * 8);
                        if (str != null && str2 != null) {
                            // Base first, suffix second: a base of "ab" and a suffix of "cd" give
                            // "abcd"; an entry missing either part is dropped.
                            String str3 = str.concat(str2);
                            AitEntry aitEntry = new AitEntry(controlCode, str3);
                            arrayList.add(aitEntry);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        return new Metadata(arrayList);
                    }
                    return null;
                }
                return null;
            default:
                return new Metadata(new Entry[]{readEntry(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit()))});
        }
    }
}
