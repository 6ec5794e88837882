// Stand-in for Google Play services (sign-in service, not served by Maven Central): the entry point
// AndroidPlatformUtils reads sign-in results through. No account is ever signed in.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
  public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

  private Auth() {
  }
}
