// Stand-in for Google Play services (sign-in service, not served by Maven Central): the options a sign-in
// asks for. The stand-in client ignores them.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  private GoogleSignInOptions() {
  }

  public static final class Builder {
    public Builder(GoogleSignInOptions options) {
    }

    /**
     * Scopes are dropped, unlike Play services.
     */
    public Builder requestScopes(Scope scope, Scope... scopes) {
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions();
    }
  }
}
