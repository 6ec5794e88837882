// Stand-in for Google Play services (Play Games, not served by Maven Central): the scope and the
// leaderboard and achievement clients. No account is ever signed in, so the clients do nothing.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Games {
  public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");

  private Games() {
  }

  /**
   * Activity and account are ignored, unlike Play Games.
   */
  public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
    return new LeaderboardsClient();
  }

  public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
    return new AchievementsClient();
  }
}
