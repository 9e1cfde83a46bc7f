/*
 * Stand-in for the device's Android keystore: a JCA provider named "AndroidKeyStore" whose keys
 * stay in memory under their alias; generation is handed to the JDK's own generators. The host
 * installs it, as a device does at boot.
 */
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {
  public static final String NAME = "AndroidKeyStore";

  /** The keys of the device: a private key or a secret key under each alias. */
  private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  public AndroidKeyStoreProvider() {
    super(NAME, "1.0", "Android keystore stand-in");
    put("KeyStore." + NAME, Store.class.getName());
    put("KeyPairGenerator.EC", PairGenerator.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  /** Installs the provider once (again when a former one came from another class loader). */
  public static void install() {
    Provider installed = Security.getProvider(NAME);
    if (installed != null && installed.getClass() != AndroidKeyStoreProvider.class) {
      Security.removeProvider(NAME);
    }
    Security.addProvider(new AndroidKeyStoreProvider());
  }

  private static KeyGenParameterSpec spec(AlgorithmParameterSpec params)
      throws InvalidAlgorithmParameterException {
    if (!(params instanceof KeyGenParameterSpec)) {
      throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
    }
    return (KeyGenParameterSpec) params;
  }

  public static final class Store extends KeyStoreSpi {
    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
      // Also serves EC private keys; this map lives only in the JVM's memory, so keys are lost
      // when it ends, unlike a device keystore, which keeps them.
      return KEYS.get(alias);
    }

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      Key key = KEYS.get(alias);
      // Gives null for an EC private key, whereas the Android keystore gives a PrivateKeyEntry
      // with its certificate chain.
      return key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key) : null;
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      // Always null, whereas the Android keystore gives the self-signed certificate it makes for
      // each generated key pair.
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      // Throws here, whereas the Android keystore imports keys given with a KeyProtection.
      throw new UnsupportedOperationException("keys are generated in the keystore");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException("keys are generated in the keystore");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException("keys are generated in the keystore");
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the keystore is not exported");
    }
  }

  /** EC pairs: the private key stays under the spec's alias. */
  public static final class PairGenerator extends KeyPairGeneratorSpi {
    private KeyGenParameterSpec spec;
    private KeyPairGenerator generator;

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      spec = spec(params);
      try {
        generator = KeyPairGenerator.getInstance("EC");
      } catch (NoSuchAlgorithmException e) {
        throw new InvalidAlgorithmParameterException(e);
      }
      generator.initialize(spec.getAlgorithmParameterSpec(), random);
    }

    @Override
    public void initialize(int keySize, SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override
    public KeyPair generateKeyPair() {
      // The private key is the JDK's own, so getEncoded gives its material, whereas a key from the
      // Android keystore gives null there.
      KeyPair pair = generator.generateKeyPair();
      KEYS.put(spec.getKeystoreAlias(), pair.getPrivate());
      return pair;
    }
  }

  /** AES keys of the spec's size (256 bits unless it sets one), kept under its alias. */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    private KeyGenerator generator;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      spec = spec(params);
      try {
        generator = KeyGenerator.getInstance("AES");
      } catch (NoSuchAlgorithmException e) {
        throw new InvalidAlgorithmParameterException(e);
      }
      generator.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256, random);
    }

    @Override
    protected void engineInit(SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      SecretKey key = generator.generateKey();
      KEYS.put(spec.getKeystoreAlias(), key);
      return key;
    }
  }
}
