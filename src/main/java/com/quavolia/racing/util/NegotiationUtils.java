/*
 * Scores how willing each driver is to sign with a team, and turns that score into dialogue text
 * and a colour for contract negotiations. getDriverNeos builds a fresh DriverNegoitation for every
 * driver and gives the unhappy ones candidate teams scored by getInterestFraction. It then sorts
 * the list by AI-evaluated ability, and the getDriverNeo lookups search that list.
 * getDriverInterestType picks one of five interest cases, getInterest turns that case plus salary
 * and contract units into a number, and getConversationString turns the case and number into a
 * reply.
 */
package com.quavolia.racing.util;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.objects.NegotiateProcess;
import com.quavolia.racing.services.DriverService;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class NegotiationUtils {

    /**
     * Each salary unit (increaseThreshold in getInterest) adds 0.3 and each contract unit
     * (unitsSinceLastIncrease) removes 1.0, so four salary units (1.2) are needed to outweigh one
     * contract unit.
     */
    public static final float SALARY_INTEREST_UNIT = 0.3f, CONTRACT_INTEREST_UNIT = 1f;

    public static final int CONTRACT_UPPER_LIMIT = 3;
    public static final int SALARY_UPPER_LIMIT = 20;

    /**
     * Added by getInterestFraction for a team in the driver's positive relationships; the penalty
     * below is subtracted for a team in the negative ones.
     */
    private final static float RELATIONSHIP_INTEREST_BONUS = 1.0f;
    private final static float RELATIONSHIP_INTEREST_PENALTY = 2.0f;
    private final static float CURRENT_TEAM_INTEREST_BONUS = 0.5f;

    /**
     * Interest cases returned by getDriverInterestType and switched on by getInterest and
     * getConversationString; getConversationString gives an empty reply for any other value.
     */
    public static final int DRIVER_INTERESTED_OTHER_TEAM = 0,
    DRIVER_INTERESTED_CURRENT_TEAM = 1,
    DRIVER_YOUTH_OR_KICKED = 2,
    DRIVER_NO_INTEREST = 3,
    DRIVER_FORCED_TO_STAY = 4;

    /**
     * Shared DriverService from SingletonService, used for every AI ability rating in this class.
     */
    private static DriverService driverService = SingletonService.getInstance(DriverService.class);

    /**
     * If the input and current driver are the same, then the drivers current contract length will be returned UNLESS it is 1 year
     * @param currentDriver
     * @param inputDriver
     * @param currentTeam
     * @return
     */
    public static int calculateNewContract(Driver currentDriver, Driver inputDriver, Team currentTeam){

        // With the same non-null driver as both inputs and a contract length other than 1, that
        // length is kept; otherwise loyalty / 20 × 3 minus team position / team count is rounded,
        // and a null current driver gives 1. Example: loyalty 15, position 3 of 10 teams gives
        // 2.25 - 0.3 = 1.95, which rounds to 2. Math.max lifts any result below 1 to 1.
        return Math.max(Math.round((inputDriver != null && inputDriver.equals(currentDriver) && currentDriver != null && currentDriver.getContractLength() != 1) ?
                currentDriver.getContractLength() :
                (currentDriver == null ? 1 : currentDriver.getLoyalty() / 20F * 3 - Float.valueOf(currentTeam.getPosition()) / currentDriver.getGameModel().getTeams().length)), 1);
    }

    /**
     * Rebuilds the list on every call, so nothing is cached and model changes show up next time.
     * All negotiations are created before any team loop runs, because getDriverNeo below must find
     * team-mates' negotiations in the same list.
     */
    public static Vector<DriverNegoitation> getDriverNeos(GameModel gameModel, boolean previewMode){
        Vector<DriverNegoitation> negoitations = new Vector<DriverNegoitation>();
        for(Driver driver : gameModel.getDrivers()){
            if(driver != null) negoitations.add(new DriverNegoitation(driver));
        }

        for(DriverNegoitation neo : negoitations){
            if(!neo.isHappy()){

                for(Team team : gameModel.getTeams()){
                    //If the driver doesn't currently drive for the team
                    if(!team.equals(neo.mD.getTeam())){

                        //Is the team in contention to get a seat
                        //ie, about to get a faster car and not being driven out by relationships?
                        boolean teamInContention = (neo.mD.getTeam().getTeamRaceSpeedFactor(false) - team.getTeamRaceSpeedFactor(false)) < 0 &&
                                !neo.mD.getTeamRelsNegative().contains(team);

                        float interest = getInterestFraction(neo, team);

                        boolean addToAllTeams = false;

                        // Teams that pass here go into both mDriverWantsTeams and, through the
                        // flag, mAllTeams.
                        if(neo.mIsDriverHappy == false && teamInContention){
                            neo.mDriverWantsTeams.add(new TeamInterest(team, interest));
                            addToAllTeams = true;
                        }

                        // A team-mate counts with their AI ability only if their own negotiation
                        // is flagged happy, and counts as 0 otherwise. Example: counted abilities
                        // 14 and 0 give a bar of 0, while 14 and 12 give 12, so a driver rated 13
                        // passes the check below.
                        float bestDriverAbilityOfTeam1 = getDriverNeo(negoitations, team.getDriver(0)).mIsDriverHappy ? driverService.getAiEvaluatedDriverAbility(team.getDriver(0)) : 0;
                        float bestDriverAbilityOfTeam2 = getDriverNeo(negoitations, team.getDriver(1)).mIsDriverHappy ? driverService.getAiEvaluatedDriverAbility(team.getDriver(1)) : 0;

                        float lowestAbilityOfBestDriverOfTeam = Math.min(bestDriverAbilityOfTeam1, bestDriverAbilityOfTeam2);
                        if(neo.mIsTeamHappy == false && driverService.getAiEvaluatedDriverAbility(neo.mD) > lowestAbilityOfBestDriverOfTeam){
                            addToAllTeams = true;
                        }

                        if(addToAllTeams){
                            neo.mAllTeams.add(new TeamInterest(team, interest));
                        }

                    }
                }
                //Sort teams by speed
                Comparator<TeamInterest> comparator = (t1, t2) -> {
                    // Returns -1 when t1's team has the higher speed factor, so the fastest team
                    // sorts first; equal factors give 0 and keep their order, since
                    // Collections.sort is stable.
                    int resultCompare = 0;
                    if (t2.getTeam().getTeamRaceSpeedFactor(false) < t1.getTeam().getTeamRaceSpeedFactor(false)) {
                        resultCompare = -1;
                    } else if (((TeamInterest)t2).getTeam().getTeamRaceSpeedFactor(false) > t1.getTeam().getTeamRaceSpeedFactor(false)){
                        resultCompare = 1;
                    }
                    return resultCompare;
                };
                // Only mAllTeams is sorted; mDriverWantsTeams keeps team-array order.
                Collections.sort(neo.mAllTeams, comparator);
            }
        }

        //Sort drivers by ability
        Collections.sort(negoitations, (neo1, neo2) -> {
            // Higher ability sorts first, and ties keep driver-array order.
            int resultCompare = 0;
            if (driverService.getAiEvaluatedDriverAbility(neo2.mD) <
                    driverService.getAiEvaluatedDriverAbility(neo1.mD)) {
                resultCompare = -1;
            } else if (driverService.getAiEvaluatedDriverAbility(neo2.mD) >
                    driverService.getAiEvaluatedDriverAbility(neo1.mD)){
                resultCompare = 1;
            }
            return resultCompare;
        });

        return negoitations;
    }

    /**
     * Interest starts at 1 and moves 0.1 per point of difference. For the driver's own team it
     * compares driver ability with that team's speed factor; for another team it compares the
     * current team's factor with that team's. Example: current factor 10, rival 14, loyalty 10, no
     * relationships: 1 - 0.1 × (10 - 14) = 1.4, plus 10 / 20 gives 1.9.
     */
    public static float getInterestFraction(DriverNegoitation driverNeo, Team team){

        float driverAbility, teamAbility;

        if(driverNeo.mD.getTeam().equals(team)){
            driverAbility = driverService.getAiEvaluatedDriverAbility(driverNeo.mD);
            teamAbility = driverNeo.mD.getTeam().getTeamRaceSpeedFactor(false);
        } else {
            driverAbility = driverNeo.mD.getTeam().getTeamRaceSpeedFactor(false);
            teamAbility = team.getTeamRaceSpeedFactor(false);
        }

        float interest = 1f - 0.1f * (driverAbility - teamAbility);
        if(driverNeo.mD.getTeam().equals(team)) interest += CURRENT_TEAM_INTEREST_BONUS;
        if(driverNeo.mD.getTeamRelsPositive().contains(team)) interest += RELATIONSHIP_INTEREST_BONUS;
        if(driverNeo.mD.getTeamRelsNegative().contains(team)) interest -= RELATIONSHIP_INTEREST_PENALTY;

        // Loyalty adds 1 per 20 points for every team, the driver's own included.
        interest += (float)driverNeo.mD.getLoyalty() / 20f;

        return interest;

    }

    /**
     * Linear search using Driver.equals, skipping null entries; returns null when nothing matches.
     */
    public static DriverNegoitation getDriverNeo(Collection<DriverNegoitation> neoCollection, Driver driverToSearchFor){
        for(DriverNegoitation neo : neoCollection){
            if(neo != null && neo.mD.equals(driverToSearchFor)) return neo;
        }
        return null;
    }

    /**
     * Builds the whole negotiation list again before each search.
     */
    public static DriverNegoitation getDriverNeo(GameModel gameModel, Driver driverToSearchFor, boolean previewMode){
        return getDriverNeo(getDriverNeos(gameModel, previewMode), driverToSearchFor);
    }

    /**
     * Green at 1 or more, yellow above 0 and below 1, red at 0 or less; each call returns a new
     * Color.
     */
    public static Color getColor(float interest) {
        return interest >= 1 ? new Color(0f, 1f, 0f, 1f) : interest > 0 ? new Color(1f, 1f, 0f, 1f) : new Color(1f, 0f, 0f, 1f);
    }

    public static float getInterest(DriverNegoitation currentDriverNeo, Team currentProcessTeam, boolean isJoining, NegotiateProcess process){
        return getInterest(currentDriverNeo, currentProcessTeam, isJoining, process, 0, 0);
    }

    /**
     * The two interested cases start from a base floored at 0.1, then add 0.3 per salary unit and
     * subtract 1 per contract unit. The youth/kicked and forced-to-stay cases are fixed at 1, and
     * the no-interest case stays 0, whatever the units.
     */
    public static float getInterest(DriverNegoitation currentDriverNeo, Team currentProcessTeam, boolean isJoining, NegotiateProcess process, int increaseThreshold, int unitsSinceLastIncrease){
        float interest = 0;

        int driverInterestType = getDriverInterestType(currentDriverNeo, currentProcessTeam, isJoining, process);

        // May be null, but it is read only in the other-team case, which getDriverInterestType
        // returns only when this lookup is non-null.
        TeamInterest teamInterest = currentDriverNeo.getTeamInterest(currentProcessTeam);

        switch (driverInterestType){
            case DRIVER_INTERESTED_OTHER_TEAM:
                //Minimum interest of 10%
                interest = Math.max(teamInterest.getInterest(), 0.1f);

                //Salary units raise interest, contract units lower it
                interest += increaseThreshold * SALARY_INTEREST_UNIT;

                // The floor is applied before the units, so the result can still drop below 0.1.
                // Example: base 0.6, 2 salary units and 1 contract unit give 0.6 + 0.6 - 1.0 =
                // 0.2.
                float deduction = 0;

                deduction -= unitsSinceLastIncrease * CONTRACT_INTEREST_UNIT;

                interest += deduction;
                break;
            case DRIVER_INTERESTED_CURRENT_TEAM:

                //Minimum interest of 10%
                interest = Math.max(getInterestFraction(currentDriverNeo, currentProcessTeam), 0.1f);

                //Salary units raise interest, contract units lower it
                interest += increaseThreshold * SALARY_INTEREST_UNIT;


                float currentTeamDeduction = 0;

                currentTeamDeduction -= unitsSinceLastIncrease * CONTRACT_INTEREST_UNIT;

                interest += currentTeamDeduction;
                break;
            case DRIVER_YOUTH_OR_KICKED:
                interest = 1f;
                break;
            case DRIVER_NO_INTEREST:
                //Interest is 0
                break;
            case DRIVER_FORCED_TO_STAY:
                interest = 1f;
                break;
        }
        return interest;
    }

    /**
     * When isJoining is true, a stored TeamInterest gives the other-team case; otherwise the
     * driver's own team gives renewal, unless the driver is 18 or younger or retires next season.
     * When isJoining is false, the own team gives forced-to-stay unless the process shows a
     * signing elsewhere, and anything else gives no interest.
     */
    public static int getDriverInterestType(DriverNegoitation driverNeo, Team team, boolean isJoining, NegotiateProcess process){

        Driver currentDriver = driverNeo.mD;

        TeamInterest teamInterest = driverNeo.getTeamInterest(team);

        if(teamInterest != null && isJoining){
            return DRIVER_INTERESTED_OTHER_TEAM;
        } else {

            boolean youngOrRetiring = currentDriver.getDriverAgeModel().isRetiringNextSeason() || currentDriver.getAge() <= 18;

            //Driver renewing with their current team
            if(isJoining){
                if(currentDriver.getTeam().equals(team) && !youngOrRetiring){

                    return DRIVER_INTERESTED_CURRENT_TEAM;

                } else {
                    return DRIVER_YOUTH_OR_KICKED;
                }
            } else {

                if (currentDriver.getTeam().equals(team) && !process.hasDriverSignedForAnotherTeam(currentDriver)) {
                    return DRIVER_FORCED_TO_STAY;
                }

                return DRIVER_NO_INTEREST;
            }
        }
    }

    /**
     * Terms are discussed only if the driver retires next season or has at most one contract year
     * left. Otherwise the fixed refusal is returned whatever the case. Inside, replies follow the
     * interest bands 0, 0.25, 0.75, 1 and 2 and extensionLevel. When a retire-age check fails, the
     * retiring text set first stays as the reply.
     */
    public static String getConversationString(NegotiateProcess process, Driver currentDriver, int interestType, boolean isJoining, float interest, int increaseThreshold, int extensionLevel){

        String extra = "Happy to sign, but I'm considering retiring in the near future, and I would rather not discuss a longer contract.";

        boolean retiringNextSeason = currentDriver.getDriverAgeModel().isRetiringNextSeason();

        if(retiringNextSeason || currentDriver.getContractLength() <= 1) {

            switch (interestType) {
                case DRIVER_INTERESTED_OTHER_TEAM:
                    if (isJoining) {
                        if (interest <= 0) {
                            extra = "I have no interest in joining your team.  I have a much better car here.";
                        } else if (interest < 0.25) {
                            extra = "I have almost no interest in joining your team.  It's going to take a big Salary to interest me.";
                        } else if (interest < 0.75) {
                            extra = "I have some interest in joining your team.  I'm going to need a better Salary though.";
                        } else if (currentDriver.getDriverAgeModel().getRetireAge() - currentDriver.getAge() > extensionLevel + 2) {

                            // Reached only with more than extensionLevel + 2 years before retire
                            // age. Example: retire age 34 and age 30 leave 4, so extensionLevel 0
                            // or 1 get here, while 2 keeps the retiring text.
                            if (interest < 1) {
                                extra = "I am interested in joining your team.  Offer me a higher Salary and we'll be ready to do business.";
                            } else if (interest < 2 && extensionLevel == 0) {
                                extra = "I'm ready to join your team.  Where do I sign?";
                            } else if (extensionLevel == 0) {
                                extra = "I'm really excited to join your team.  I'm ready to sign but can I stay for longer than one year?";
                            } else {
                                extra = "Wow that's a great offer.  I'm ready to sign and I'm in for the long term at " + currentDriver.getGameModel().getUserTeam().getName() + ".";
                            }

                        }
                    } else {
                        extra = currentDriver.getTeam().getName() + " are forcing me out.  I don't want to negotiate this contract.";
                    }
                    break;
                case DRIVER_YOUTH_OR_KICKED:
                    if (!retiringNextSeason) {
                        extra = currentDriver.getTeam().getName() + " have kicked me out for a new driver.  I don't really want to join your team but I don't have many options at the moment.\n\nMy only condition is a one year contract.";
                    } else {
                        extra = "I'll join your team and work for free!  I'm ready to sign!";
                    }
                    break;
                case DRIVER_NO_INTEREST:
                    if (currentDriver.getDriverAgeModel().isRetiringNextSeason()) {
                        extra = "I don't want to join you, I've found another team to start my career.";
                    } else {

                        // The wording depends on whether the driver is on the user's team, and it
                        // names the other team when the process has one.
                        if (!currentDriver.getTeam().equals(currentDriver.getGameModel().getUserTeam())) {
                            //Negotiating with a driver from another team
                            extra = "I have no interest in joining your team.\n\n" +
                                    (process.getDriverSignedForAnotherTeam(currentDriver) == null ?
                                            "I'm happy at " + currentDriver.getTeam().getName() + " at this stage of my career." :
                                            "I'm looking for a better car, I'm currently in negotiations with " + process.getDriverSignedForAnotherTeam(currentDriver).getName() + " for next season");
                        } else {
                            extra = "I've achieved all I can at " + currentDriver.getTeam().getName() + ", you've got to improve the car if you want me to stay.\n\n " +
                                    (process.getDriverSignedForAnotherTeam(currentDriver) == null ? "I'll be looking at other teams in the meantime." :
                                            "I'm currently talking to " + process.getDriverSignedForAnotherTeam(currentDriver).getName() + ".");
                        }
                    }
                    break;
                case DRIVER_FORCED_TO_STAY:
                    if (!currentDriver.getDriverAgeModel().isRetiringNextSeason()) {
                        extra = "I'm not exactly happy with our car, but I don't have any better options at the moment.\n\nMy only condition is a one year contract.";
                    } else {
                        extra = "I'll join your team and work for free!  I'm ready to sign!";
                    }
                    break;
                case DRIVER_INTERESTED_CURRENT_TEAM:
                    if (interest <= 0) {
                        extra = "I have no interest in renewing my contract.  I've found somewhere better and no amount of money is going to convince me otherwise.\n\nImprove our car, it's a joke.";
                    } else if (interest < 0.25) {
                        extra = "I have almost no interest in renewing my contract.  It's going to take a big Salary hike to interest me.";
                    } else if (interest < 0.75) {
                        extra = "I have some interest in renewing my contract.  I'm going to need a better Salary though.";
                    } else if (interest < 1) {
                        extra = "I am interested in renewing my contract.  Although I'm going to need a little more Salary before I'm convinced.";
                    } else if (currentDriver.getDriverAgeModel().getRetireAge() - currentDriver.getAge() > extensionLevel + 2) {

                        // Interest below 1 was already handled before this age check, unlike the
                        // other-team case.
                        if (interest < 2 && extensionLevel == 0) {
                            extra = "I'm ready to renew my contract.  Where do I sign? Long may our partnership continue!";
                        } else if (extensionLevel == 0) {
                            extra = "I'm ready to renew my contract.  I'm open to extending it past just one year if you wish.";
                        } else {
                            extra = "Wow that's a great offer.  I'm ready to sign.\n\nI'm thrilled to be working with you again.  Long may our partnership continue.";
                        }

                    }
                    break;
                default:
                    extra = "";
                    break;
            }
        }else{
            //Unable to discuss contract while more than one year remains
            extra = "I'm not interested in discussing terms with any team while I start have time on my current contract remaining.";
        }

        return extra + "";
    }

}
