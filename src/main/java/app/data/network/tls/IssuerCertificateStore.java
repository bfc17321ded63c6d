/*
 * Indexes a fixed set of CA certificates by subject name and finds which of them issued a given
 * certificate. The constructor groups the certificates into insertion-ordered sets keyed by
 * subject principal. Lookup uses the certificate's issuer principal as the key, then confirms the
 * match by verifying the signature. The map is built once and only read afterwards, and equality
 * and hashing depend only on its contents.
 */
package app.data.network.tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertificateStore implements TrustRootIndex {

    /**
     * Keyed by subject principal, because a CA's subject is the issuer name of the certificates it
     * signs, so one map lookup yields the candidates.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public IssuerCertificateStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> inprogressCertificatesByIssuer = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates sharing a subject end up in one set, which keeps them in argument order
            // and drops exact duplicates.
            Set<X509Certificate> subjectCertificates = inprogressCertificatesByIssuer.get(subjectX500Principal);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet();
                inprogressCertificatesByIssuer.put(subjectX500Principal, subjectCertificates);
            }
            subjectCertificates.add(caCert);
        }
        this.certificatesByIssuer = inprogressCertificatesByIssuer;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> issuerCertificates = this.certificatesByIssuer.get(issuerX500Principal);
        if (issuerCertificates == null) {
            return null;
        }
        // A matching name alone is not accepted: each candidate is tried in order and the first
        // whose public key verifies the signature is returned. A verification exception is
        // swallowed so the next candidate is tried, and null means none verified.
        for (X509Certificate issuerCert : issuerCertificates) {
            try {
                cert.verify(issuerCert.getPublicKey());
                return issuerCert;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof IssuerCertificateStore) && Intrinsics.areEqual(((IssuerCertificateStore) other).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
