// Stand-in for Google Play services (tasks, not served by Maven Central): a finished call. The stand-in
// services only ever make failed ones, as no account is ever signed in: success listeners are
// never called, failure listeners are called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Task<T> {
  private final Exception failure;

  private Task(Exception failure) {
    this.failure = failure;
  }

  public static <T> Task<T> notSignedIn() {
    return new Task<>(new IllegalStateException("No account is signed in"));
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    return this;
  }

  public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    // Called at once, not posted to the main thread.
    listener.onFailure(failure);
    return this;
  }
}
