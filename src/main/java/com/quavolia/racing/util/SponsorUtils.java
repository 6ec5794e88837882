/*
 * Handles AI sponsor signings and the news emails about them. processSponsors walks the team array
 * and gives each non-user team that has no next sponsor the first unsigned sponsor whose score
 * clears a threshold. processUnit decides whether teams before or after the user team in array
 * order are handled. sendNextSponsorEmail posts a team's new deal to the user's inbox, and the
 * lookup helpers scan teams for a given sponsor.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Sponsor;
import com.quavolia.racing.gamemodel.Team;

import java.util.ArrayList;

import mozandroid.util.Log;

public class SponsorUtils {

    public static final int TEAM_ADVANTAGE = 1;
    public static final int BEFORE_USER = 0;
    public static final int AFTER_USER = 1;

    /**
     * Reports only for the user's team or teams in positions 1 to 3, and needs a next sponsor
     * already set. Example: a payout of 10 over 20 races gives the plain Sign Sponsor title and a
     * season total of 200 Coins.
     */
    public static void sendNextSponsorEmail(GameModel gameModel, Team team){
        if(team.equals(gameModel.getUserTeam()) || team.getPosition() <= 3){

            int newPayout = team.getNextSponsor().getNewPayout();

            String title, body;

            title =
                    newPayout > 12 ? team.getName() + " Sign Huge Sponsor!"
                    :
                    newPayout > 8 ? team.getName() + " Sign Sponsor"
                    : team.getName() + " Sign Modest Sponsor";

            body = "The deal with " + team.getNextSponsor().getName() + " is said to be worth " + gameModel.getRaces().length * newPayout + " Coins over a full season, which equates to " + newPayout + " Coins per Race.  The deal is set to start in " + (gameModel.getSeasonYear()+1) + ".\n\n";

            // Compares the new per-race payout with the current sponsor's old payout to choose the
            // fan reaction; a team with no current sponsor gets its own text.
            body += team.getCurrentSponsor() == null ? (team.getName() + " currently do not have a Sponsor and this deal is being seen as a huge step forwards.") :
                    newPayout > team.getCurrentSponsor().getOldPayout() ? team.getName() + " are currently only being paid " + team.getCurrentSponsor().getOldPayout() + " Coins per Race.  Supporters have expressed their joy at a bigger Sponsor." :
                    newPayout < team.getCurrentSponsor().getOldPayout() ? team.getName() + " are currently being paid " + team.getCurrentSponsor().getOldPayout() + " Coins per Race.  Fans have expressed concerns that the new Sponsor will be generating less income for their team." :
                    "Some fans have expressed concern that the new and old sponsorship deals signed by " + team.getName() + " are the same value and the team is not progressing.";

            gameModel.getUserTeam().addEmail(new Email(3, title, body));
        }
    }

    public static void processSponsors(GameModel gameModel, int processUnit){

        Log.i("RACE " + gameModel.getRaceIndex() + " START", (processUnit == BEFORE_USER ? "BEFORE USER" : "AFTER USER"));

        Team[] teams = gameModel.getTeams();

        boolean teamAdvantage = false;

        for(Team team : teams){
            if(team.equals(gameModel.getUserTeam())) teamAdvantage = true;

            // teamAdvantage becomes true at the user team and stays true, so AFTER_USER handles
            // teams after it in the array and BEFORE_USER those before it. The user team itself is
            // always skipped.
            if(!team.equals(gameModel.getUserTeam()) && ((teamAdvantage && processUnit == 1) || (!teamAdvantage && processUnit == 0)) && team.getNextSponsor() == null){
                for(int i = 0; i < gameModel.getSponsors().length; i++) {

                    Sponsor sponsor = gameModel.getSponsors()[i];
                    if (team.getNextSponsor() == null) {

                        if (!isSponsorAlreadySigned(gameModel, sponsor)) {

                            // Example with 10 teams, 10 sponsors and 21 races: position 4 gives
                            // 3/9 ≈ 0.333, sponsor index 5 gives 0.5, and race index 10 gives
                            // 10/20, with 0.5^4 = 0.0625. The score ≈ -0.104 misses the -0.1
                            // cutoff, and higher indexes score lower still.
                            float performanceScore = Float.valueOf(team.getPosition() - 1) / (gameModel.getTeams().length - 1);
                            float sponsorRankScore = Float.valueOf(i) / gameModel.getSponsors().length;
                            float seasonCompletedScore = Float.valueOf(gameModel.getRaceIndex()) / (gameModel.getRaces().length - 1);

                            float score = performanceScore + (float) Math.pow(seasonCompletedScore / TEAM_ADVANTAGE, 4) - sponsorRankScore;

                            if (score > -0.1f && sponsor.canSignSponsor(team)) {
                                team.setNextSponsor(gameModel, sponsor);
                            }
                        }
                    }
                }
            }
        }
    }

    public static ArrayList<Team> getTeamsReadyToSign(GameModel gameModel, Sponsor sponsor){
        ArrayList<Team> output = new ArrayList<>();
        for(Team team : gameModel.getTeams()){
            if(sponsor.canSignSponsor(team)){
                output.add(team);
            }
        }
        return output;
    }

    public static boolean isSponsorAlreadySigned(GameModel gameModel, Sponsor sponsor){
        return getTeamSponsorSigned(gameModel, sponsor) != null;
    }

    /**
     * Returns the first team whose next sponsor equals this one, or null; current sponsors are not
     * checked.
     */
    public static Team getTeamSponsorSigned(GameModel gameModel, Sponsor sponsor){

        for(Team team : gameModel.getTeams()){
            if(sponsor.equals(team.getNextSponsor())) return team;
        }
        return null;

    }

}
