// Stand-in for Google Play services (sign-in service, not served by Maven Central): the outcome of a
// sign-in, a success only when it holds an account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
  private final GoogleSignInAccount account;
  private final Status status;

  public GoogleSignInResult(GoogleSignInAccount account, Status status) {
    this.account = account;
    this.status = status;
  }

  public boolean isSuccess() {
    // Play services checks the status instead.
    return account != null;
  }

  public Status getStatus() {
    return status;
  }
}
