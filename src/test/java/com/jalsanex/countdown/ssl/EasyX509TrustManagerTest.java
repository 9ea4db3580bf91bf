/*
 * A plain JUnit test that compares EasyX509TrustManager with the JVM's default X509 trust manager.
 * With a null keystore, it must report the same accepted issuers. With a keystore holding one
 * root, it must accept that root alone and reject a chain that ends elsewhere.
 */
package com.jalsanex.countdown.ssl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

public class EasyX509TrustManagerTest {

    @Test
    public void delegatesToThePlatformTrustManagerOfTheGivenKeystore() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory use the JVM's default trust store.
        factory.init((KeyStore) null);
        X509Certificate[] roots = ((X509TrustManager) factory.getTrustManagers()[0]).getAcceptedIssuers();
        assertArrayEquals(roots, new EasyX509TrustManager(null).getAcceptedIssuers());

        KeyStore one = KeyStore.getInstance(KeyStore.getDefaultType());
        one.load(null, null);
        // Needs at least two roots in that store, since roots[1] is used below.
        one.setCertificateEntry("root", roots[0]);
        EasyX509TrustManager trust = new EasyX509TrustManager(one);
        assertArrayEquals(new X509Certificate[]{roots[0]}, trust.getAcceptedIssuers());
        trust.checkServerTrusted(new X509Certificate[]{roots[0]}, "UNKNOWN");
        try {
            trust.checkServerTrusted(new X509Certificate[]{roots[1], roots[0]}, "UNKNOWN");
            fail("a chain not ending in the keystore's certificate was trusted");
        } catch (CertificateException expected) {
        }
    }
}
