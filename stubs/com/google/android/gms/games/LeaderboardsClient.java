// Stand-in for Google Play services (Play Games, not served by Maven Central): with no account signed in,
// scores are dropped and every request fails.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
  LeaderboardsClient() {
  }

  public Task<Intent> getAllLeaderboardsIntent() {
    return Task.notSignedIn();
  }

  /**
   * Drops the score, unlike Play Games.
   */
  public void submitScore(String leaderboardId, long score) {
  }

  public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
    return Task.notSignedIn();
  }
}
