// Stand-in for the AES-GCM cipher with caller-given nonce inside the IMA PAL SDK (not served by Maven Central).
package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class w3_2 {
    private final SecretKeySpec key;

    public w3_2(byte[] key, boolean prependIv) {
        this.key = new SecretKeySpec(key, "AES");
    }

    /** Decrypts data (ciphertext and 16-byte tag) with the nonce, authenticating the associated data. */
    public byte[] a(byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(data);
    }
}
