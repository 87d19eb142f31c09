package ait;

import utils.ArrayUtils;

import app.subtitle.AsyncImageComponents;
import app.subtitle.SubtitleTrack;

import bits.BitReader;

import input.ReadContext;

import events.ParsedEntry;

import data.DataReader;

import charsets.AppComponent;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitParser extends ArrayUtils {
    public final int versionCode;

    public AitParser(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Reads two strings, two longs, then copies the remaining bytes between from and to as the
     * payload.
     */
    public static ParsedEntry readEntry(DataReader dataReader) {
        String readString = dataReader.readString();
        // getClass() fails fast with a NullPointerException if either string is missing.
        readString.getClass();
        String readString2 = dataReader.readString();
        readString2.getClass();
        long readLong = dataReader.readLong();
        long readLong2 = dataReader.readLong();
        byte[] bArr = dataReader.data;
        byte[] copyOfRange = Arrays.copyOfRange(bArr, dataReader.from, dataReader.to);
        return new ParsedEntry(readString, readString2, readLong, readLong2, copyOfRange);
    }

    @Override
    public final SubtitleTrack parse(ReadContext readContext, ByteBuffer byteBuffer) {
        // Version 0 parses an application table; any other version reads a single generic entry.
        switch (this.versionCode) {
            case 0:
                // Only a table whose first byte is 116 is parsed; anything else yields null.
                if (byteBuffer.get() == 116) {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    BitReader bitReader = new BitReader(array, limit);
                    // Skip 12 bits, then the 12-bit section length; its end is the current byte
                    // position plus that length.
                    bitReader.skipBits(12);
                    int readBits = bitReader.readBits(12);
                    int bitPosition = bitReader.bitPosition() + readBits;
                    // Skip the remaining header fields, then the common descriptor loop whose
                    // 12-bit length is skipped in bytes.
                    bitReader.skipBits(44);
                    int readBits2 = bitReader.readBits(12);
                    bitReader.skipBytes(readBits2);
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    // Stop 4 bytes before the section end, leaving the trailing 4 bytes unread as
                    // entries.
                    for (int bitPosition2 = bitReader.bitPosition(); bitPosition2 < bitPosition - 4; bitPosition2 = bitReader.bitPosition()) {
                        // Skip the 48-bit application identifier; the next 8 bits become the
                        // control code.
                        bitReader.skipBits(48);
                        int readBits3 = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        int readBits4 = bitReader.readBits(12);
                        int bitPosition3 = bitReader.bitPosition();
                        int controlCode = readBits3;
                        // Positions are in bytes; descriptorsEnd is where this application's
                        // descriptors stop.
                        int descriptorsEnd = readBits4 + bitPosition3;
                        String str = null;
                        String str2 = null;
                        while (bitReader.bitPosition() < descriptorsEnd) {
                            int readBits5 = bitReader.readBits(8);
                            int readBits6 = bitReader.readBits(8);
                            int bitPosition4 = bitReader.bitPosition() + readBits6;
                            // Tag 2 carries transport info and tag 21 the url path; other tags are
                            // skipped by the seek below.
                            if (readBits5 != 2) {
                                if (readBits5 == 21) {
                                    byte[] bArr2 = new byte[readBits6];
                                    bitReader.ensureForwardProgress(readBits6, bArr2);
                                    str2 = new String(bArr2, AppComponent.charset);
                                }
                            } else {
                                int readBits7 = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                // Only protocol 3 is read; each entry holds a length-prefixed base
                                // url followed by a count of length-prefixed extensions that are
                                // skipped.
                                if (readBits7 == 3) {
                                    while (bitReader.bitPosition() < bitPosition4) {
                                        int readBits8 = bitReader.readBits(8);
                                        byte[] bArr = new byte[readBits8];
                                        bitReader.ensureForwardProgress(readBits8, bArr);
                                        // If several base urls appear, the last one read wins.
                                        str = new String(bArr, AppComponent.charset);
                                        int readBits9 = bitReader.readBits(8);
                                        for (int i = 0; i < readBits9; i++) {
                                            bitReader.skipBytes(bitReader.readBits(8));
                                        }
                                    }
                                }
                            }
                            // Seek to the end of each descriptor so any unread bytes in it are
                            // ignored; seekBits takes bits, hence times 8.
                            bitReader.seekBits(bitPosition4 * 8);
                        }
                        bitReader.seekBits(descriptorsEnd * 8);
                        // An entry is kept only when both a base and a path were found; the path
                        // is appended directly to the base.
                        if (str != null && str2 != null) {
                            String str3 = str.concat(str2);
                            AitEntry aitEntry = new AitEntry(controlCode, str3);
                            arrayList.add(aitEntry);
                        }
                    }
                    // An empty list returns null rather than an empty track.
                    if (!arrayList.isEmpty()) {
                        return new SubtitleTrack(arrayList);
                    }
                    return null;
                }
                return null;
            default:
                return new SubtitleTrack(new AsyncImageComponents[]{readEntry(new DataReader(byteBuffer.array(), byteBuffer.limit()))});
        }
    }
}
