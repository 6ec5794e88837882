// Stand-in for Google Play services (Play Games, not served by Maven Central): a player's score on a
// leaderboard.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
  long getRawScore();
}
