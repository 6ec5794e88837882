/*
 * A list of DriverSeason entries that also carries per-team car data for the season. The
 * constructor stores the given list reference and the getter returns that same reference.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeasonHistory extends ArrayList<DriverSeason> implements Serializable {
    private static final long serialVersionUID = -2522902086770202434L;

    private List<TeamSeasonCarData> teamSeasonCarData;

    public SeasonHistory(List<TeamSeasonCarData> teamSeasonCarData) {
        this.teamSeasonCarData = teamSeasonCarData;
    }

    public List<TeamSeasonCarData> getTeamSeasonCarData() {
        return teamSeasonCarData;
    }
}
