/*
 * Validates certificates by delegating to the platform's default X509 trust manager built from a
 * given keystore. Client checks and the accepted-issuer list pass straight through. Before
 * delegating a server check, it reorders the chain in place so each certificate is followed by the
 * one that issued it.
 */
package com.jalsanex.countdown.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

	private X509TrustManager standardTrustManager = null;

	public EasyX509TrustManager(KeyStore keystore)
			throws NoSuchAlgorithmException, KeyStoreException {
		super();
		// TrustManagerFactory.init with a null keystore falls back to the platform's default trust
		// store.
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keystore);
		TrustManager[] trustmanagers = factory.getTrustManagers();
		if (trustmanagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}

		// Only the first manager is kept, and the cast requires it to be an X509TrustManager.
		this.standardTrustManager = (X509TrustManager) trustmanagers[0];

	}

	@Override
	public void checkClientTrusted(X509Certificate[] certificates, String authType)
			throws CertificateException {
		standardTrustManager.checkClientTrusted(certificates, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certificates, String authType)
			throws CertificateException {
		// i is declared outside the loop because its final value marks the last certificate linked
		// into the ordered chain.
		int i;

		// Sort
		// The reorder runs only when there is a chain of two or more certificates.
		if (certificates.length > 1) {

			// The certificate chain is arranged with the peer's certificate
			// first followed by any certificate authority certificates.
			for (i = 0; i < certificates.length; i++) {
				int k;
				boolean searching;

				searching = false;
				// Scans later positions for a certificate whose subject matches entry i's issuer;
				// finding one sets searching and ends the scan.
				for (k = i + 1; (!searching) && (k < certificates.length); k++) {
					if (certificates[i].getIssuerDN().equals(certificates[k].getSubjectDN())) {
						searching = true;
						// Example: for [leaf, root, intermediate] with the leaf issued by the
						// intermediate, i=0 matches at k=2, and the swap gives [leaf,
						// intermediate, root].
						if (k != (i + 1)) {
							X509Certificate temp;

							temp = certificates[i + 1];
							certificates[i + 1] = certificates[k];
							certificates[k] = temp;
						}
					}
				}

				if (!searching)
					// The chain ends here.
					break;
			}

			X509Certificate issuer;

			// The last position always breaks the loop because no later entries remain, so i stays
			// inside the array.
			issuer = certificates[i];
			Date now = new Date();

			if (issuer.getSubjectDN().equals(issuer.getIssuerDN())) {
				// Root CA; the expiry comparison result is not acted on.
				now.after(issuer.getNotAfter());
			}

		}
		// The standard manager sees the reordered array, which is the caller's own array changed
		// in place.
		standardTrustManager.checkServerTrusted(certificates, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.standardTrustManager.getAcceptedIssuers();
	}
}
