// Stand-in for Google Play services (Play Games, not served by Maven Central): which scores a leaderboard
// request reads.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
  int TIME_SPAN_ALL_TIME = 2;
  int COLLECTION_PUBLIC = 0;
}
