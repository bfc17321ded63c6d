/*
 * Finds the issuing certificate for a given X.509 certificate.
 */
package app.data.network.tls;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findIssuer(X509Certificate cert);
}
