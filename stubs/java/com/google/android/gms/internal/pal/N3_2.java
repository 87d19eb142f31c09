// Stand-in for the HPKE identifiers inside the IMA PAL SDK (not served by Maven Central).
package com.google.android.gms.internal.pal;

public final class N3_2 {
    /** AEAD ids of AES-128-GCM and AES-256-GCM. */
    public static final byte[] i = {0, 1};
    public static final byte[] j = {0, 2};
}
