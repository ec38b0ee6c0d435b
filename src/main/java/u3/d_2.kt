package u3

/** Receives the outcome of an ad-verification attestation. */
interface d_2
