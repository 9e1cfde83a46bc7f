/*
 * Hands out a 64-byte key for each name, the size Realm needs for encryption. The key is created
 * on the first request and the same bytes are returned after that. The stored text is base64 of
 * IV, ciphertext and tag under a keystore AES key that is made on first need, so the raw key never
 * sits in preferences in plain form. Every loadKey depends on that keystore key: if its entry is
 * gone, loadKey makes a new one and stored keys can no longer be decrypted.
 */
package util;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Realm encryption keys by name: a random 64-byte key, made on first use and kept in the given
 * preferences encrypted (AES/GCM, IV in front) with an AES key held in the Android keystore.
 */
public class RealmKeyProvider {
    public static final String PREFERENCES_NAME = "de.selvano.tkchat.realm_keys";

    private static final String KEY_STORE = "AndroidKeyStore";
    /**
     * Alias of the one keystore key that wraps every Realm key, whatever its name.
     */
    private static final String WRAPPING_KEY_ALIAS = "de.selvano.tkchat.keys.realmKeyWrapping";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Matches the 12-byte IV the keystore chooses for AES/GCM, which the stored layout assumes.
     */
    private static final int IV_LENGTH = 12;

    private final SharedPreferences preferences;

    public RealmKeyProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public byte[] loadKey(String name) throws IOException, CertificateException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeyException, UnrecoverableEntryException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException,
            KeyStoreException, IllegalBlockSizeException {
        // Fetched or created before the stored value is checked, so the first loadKey on a device
        // also creates the keystore key.
        SecretKey wrappingKey = wrappingKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        String stored = preferences.getString(name, null);
        if (stored != null) {
            byte[] sealed = Base64.decode(stored, Base64.NO_WRAP);
            // The 128-bit tag check makes doFinal throw AEADBadTagException, a
            // BadPaddingException, when the stored text was altered or wrapped with a different
            // keystore key.
            cipher.init(Cipher.DECRYPT_MODE, wrappingKey, new GCMParameterSpec(128, sealed, 0, IV_LENGTH));
            return cipher.doFinal(sealed, IV_LENGTH, sealed.length - IV_LENGTH);
        }

        // Example: the first loadKey for a name stores base64 of 12 IV bytes, 64 encrypted bytes
        // and a 16-byte tag, 92 bytes in all; later calls decrypt those back to the same 64 bytes.
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);
        // The keystore picks the IV.
        cipher.init(Cipher.ENCRYPT_MODE, wrappingKey);
        byte[] encrypted = cipher.doFinal(key);
        byte[] sealed = new byte[IV_LENGTH + encrypted.length];
        // The IV has to be stored with the ciphertext, since the keystore chose it and decryption
        // needs it.
        System.arraycopy(cipher.getIV(), 0, sealed, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, sealed, IV_LENGTH, encrypted.length);
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once for the next loadKey.
        preferences.edit().putString(name, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply();
        return key;
    }

    public void deleteKey(String name) {
        // Only the stored text is removed. The next loadKey for this name makes a fresh random
        // key, so data encrypted with the old key no longer opens with what it returns.
        preferences.edit().remove(name).apply();
    }

    private SecretKey wrappingKey() throws IOException, CertificateException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException, InvalidAlgorithmParameterException,
            KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android keystore is opened with load(null); it takes no file or password.
        keyStore.load(null);
        if (keyStore.containsAlias(WRAPPING_KEY_ALIAS)) {
            // The key material stays inside the keystore. The returned SecretKey is a handle that
            // Cipher uses there.
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(WRAPPING_KEY_ALIAS, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // GCM without padding matches TRANSFORMATION. Randomized encryption is left on, so the
        // keystore refuses IVs supplied by the caller, which is why loadKey lets it choose one.
        generator.init(new KeyGenParameterSpec.Builder(WRAPPING_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
