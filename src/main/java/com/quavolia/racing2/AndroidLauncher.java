package com.quavolia.racing2;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.quavolia.racing.ui.race.GameActivity;

/**
 * The Android activity: runs the game with the Android platform services, and hands activity
 * results (sign-in) back to them.
 */
public class AndroidLauncher extends AndroidApplication {
  private AndroidPlatformUtils platformUtils;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before initialize, which hands it to the game, and kept for onActivityResult.
    platformUtils = new AndroidPlatformUtils(this);
    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    initialize(new GameActivity(platformUtils), config);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes on to the platform utils, whatever the request code.
    platformUtils.onActivityResult(requestCode, resultCode, data);
  }
}
