// Stand-in for Google Play services (sign-in service, not served by Maven Central): a signed-in account.
// None is ever made, since no account is ever signed in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private GoogleSignInAccount() {
  }
}
