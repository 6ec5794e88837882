/*
 * Keeps a driver's relationship lists and gives a single AI ability score. Team relations are
 * exclusive, so adding a team to one list first removes it from the opposite list. Driver
 * relations are written to both drivers. Every add goes through addRel, which stores a clone on
 * which clear() has been called rather than the target passed in.
 */
package com.quavolia.racing.services;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Relationable;
import com.quavolia.racing.gamemodel.Team;

import java.util.List;
import java.util.stream.DoubleStream;

import mozandroid.util.Log;

public class DriverService
{
    /** Returns a combination of ability and specific abilities into a single float for comparisson purposes */
    public float getAiEvaluatedDriverAbility(Driver pDriver)
    {
        // Adds each trait's ability bonus to the base ability. For example, ability 5 with bonuses
        // 0.5 and -1 gives 4.5, and a driver with no traits scores just 5.
        return (float) (pDriver.getAbility() + pDriver.getTraits().stream().flatMapToDouble(dt->DoubleStream.of(dt.getAbilityBonus())).sum());
    }

    public boolean addTeamRelsPositive(Driver pDriver, Team pTeam) {
        pDriver.getTeamRelsNegative().remove(pTeam);
        return addRel(pDriver.getTeamRelsPositive(), pTeam);
    }

    public boolean addTeamRelsNegative(Driver pDriver, Team pTeam) {
        pDriver.getTeamRelsPositive().remove(pTeam);
        return addRel(pDriver.getTeamRelsNegative(), pTeam);
    }

    public boolean addDriverRelsPositive(Driver pDriver, Driver pDriver2) {
        // The && short-circuits: if the first driver already lists the second, false is returned
        // and the reverse entry is never attempted.
        return addRel(pDriver.getDriverRelsPositive(), pDriver2)
                && addRel(pDriver2.getDriverRelsPositive(), pDriver);
    }

    public boolean addDriverRelsNegative(Driver pDriver, Driver pDriver2) {
        return addRel(pDriver.getDriverRelsNegative(), pDriver2)
                && addRel(pDriver2.getDriverRelsNegative(), pDriver);
    }

    /**
     * Duplicates are found with the list's contains, so they depend on the relation type's equals.
     * A duplicate returns false and changes nothing.
     */
    private <T extends Relationable> boolean addRel(List<T> pRel, T pTarget) {
        if (pRel.contains(pTarget)) {
            return false;
        }

        try {
            pTarget = (T) pTarget.clone();
        } catch (CloneNotSupportedException pE) {
            Log.e(pE.getStackTrace().toString(), "");
        }
        pTarget.clear();
        pRel.add(pTarget);
        return true;
    }
}
