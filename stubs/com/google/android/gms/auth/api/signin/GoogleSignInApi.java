// Stand-in for Google Play services (sign-in service, not served by Maven Central): reads the result the
// sign-in activity returned. No account is ever signed in, so every result is a failure.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
  /** The result carries no account and a status message saying why. */
  public GoogleSignInResult getSignInResultFromIntent(Intent data) {
    // Ignores data, which Play services reads.
    return new GoogleSignInResult(null, new Status("Google Play sign-in is not available in this build"));
  }
}
