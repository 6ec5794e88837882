// Stand-in for Google Play services (Play Games, not served by Maven Central): with no account signed in,
// unlocks are dropped and the achievements screen request fails.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
  AchievementsClient() {
  }

  public Task<Intent> getAchievementsIntent() {
    return Task.notSignedIn();
  }

  /**
   * Drops the unlock, unlike Play Games.
   */
  public void unlock(String achievementId) {
  }
}
