// Stand-in for Google Play services (Play Games, not served by Maven Central): data loaded from the
// service. No load succeeds while no account is signed in, so none is ever made.
package com.google.android.gms.games;

public class AnnotatedData<T> {
  private final T data;

  private AnnotatedData(T data) {
    this.data = data;
  }

  public T get() {
    return data;
  }
}
