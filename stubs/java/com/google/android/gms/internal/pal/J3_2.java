// Stand-in for the HPKE AEAD contract inside the IMA PAL SDK (not served by Maven Central).
package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;

public interface J3_2 {
    byte[] a(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException;

    int zza();

    byte[] zzb() throws GeneralSecurityException;
}
