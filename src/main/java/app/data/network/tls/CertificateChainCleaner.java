/*
 * Abstract contract that takes a certificate chain and a hostname and returns a list of
 * certificates.
 */
package app.data.network.tls;

import java.security.cert.Certificate;
import java.util.List;

public abstract class CertificateChainCleaner {
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);
}
