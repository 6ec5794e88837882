// Stand-in for Google Play services (tasks, not served by Maven Central): called with a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
