// Stand-in for Google Play services (sign-in service, not served by Maven Central): no account is ever
// signed in, and the client it gives out hands over a sign-in Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
  private GoogleSignIn() {
  }

  /** Always null: no account is ever signed in. */
  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return null;
  }

  /**
   * Options ignored, unlike Play services.
   */
  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }
}
