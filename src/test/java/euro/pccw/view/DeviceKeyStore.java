/*
 * Registers a JCA provider under the key-store name Android code looks up, backed by one static
 * map shared by its key generator and its key store. The generator makes a software AES key of the
 * requested size and stores it when its spec names an alias. The store reads, lists and deletes
 * entries in the same map and keeps secret keys only; its certificate methods return nothing.
 * install() must run before any lookup, and keys live only in memory until the JVM ends.
 */
package euro.pccw.view;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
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
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's "AndroidKeyStore" security provider, which Robolectric does not have (the AWS SDK keeps its
 * Cognito credentials encrypted under a key from it): secret keys made by its AES key generator, kept by alias
 * for the test's JVM. Installed by {@link HostProviders} at the app's start.
 */
public final class DeviceKeyStore extends Provider {
    /**
     * Shared by every Generator and Store instance and safe across threads; a second key generated
     * for the same alias replaces the first.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "the device's key store (test host)");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    static void install() {
        // Security.addProvider returns -1 and adds nothing when a provider of that name is already
        // present, so any earlier one is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        private int bits = 256;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // The cast accepts only Android's KeyGenParameterSpec; any other spec throws
            // ClassCastException. A size of zero or less keeps the 256-bit default.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) bits = spec.getKeySize();
        }

        @Override
        protected void engineInit(SecureRandom random) {}

        /**
         * The size is stored unchecked; an invalid value fails later, when the AES generator is
         * initialised.
         */
        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            bits = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Generates with the JDK's own AES generator, then rewraps the encoded bytes as a
                // SecretKeySpec. A key made without an alias is returned but not kept.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(bits);
                SecretKey key = new SecretKeySpec(aes.generateKey().getEncoded(), "AES");
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every entry is a key entry, so this always agrees with engineContainsAlias.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
        /**
         * Raw key bytes are not stored; only the Key overload below adds anything.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The cast throws ClassCastException for a non-secret key; the password and chain are
            // ignored.
            KEYS.put(alias, (SecretKey) key);
        }
    }
}
