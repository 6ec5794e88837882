// Stand-in for Google Play services (sign-in service, not served by Maven Central): hands out the Intent
// that starts sign-in. Signing out does nothing, since no account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  GoogleSignInClient() {
  }

  public Intent getSignInIntent() {
    return new Intent(ACTION_SIGN_IN);
  }

  public void signOut() {
  }
}
