/*
 * Supplies the fixed starting data of a racing game: per-season team rosters with two drivers
 * each, the ordered race list, the starting sponsors, and a pool of nation-tagged driver names.
 * loadTeams builds a new Team array for a SeasonSet and attaches drivers by literal array index.
 * In pro mode it then resolves drivers and teams by name through getDriver and getTeam and passes
 * each pair to the shared static DriverService. loadSponsors assigns sponsors by the same team
 * indices, so it expects the array loadTeams built for the matching season. loadRaces stamps each
 * Race with its array position, and getRandomNationName draws one entry uniformly from a freshly
 * built name list.
 */
package com.quavolia.racing.util;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverAgeModel;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Sponsor;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.services.DriverService;
import com.quavolia.racing.ui.race.GameActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Data about teams and drivers.
 */
public class GameData {
    /**
     * Obtained once, when GameData is first initialized, from SingletonService.getInstance. Every
     * loadTeams call routes its pro-mode relation calls through this one instance, whatever season
     * is loaded. The field is public, static and non-final, so reassigning it from anywhere
     * changes which service all later loads use.
     */
    public static DriverService driverService = SingletonService.getInstance(DriverService.class);

    /**
     * Load teams and drivers for the given season; returns null for an unknown season.
     */
    public static Team[] loadTeams(final GameActivity gameActivity, final GameModel model, SeasonSet season) {
        // Declared final, yet assigned in exactly one place in every switch branch, including the
        // default. The compiler's definite-assignment check therefore guarantees the return at the
        // end sees a value. A new season case that forgets to assign teams, or assigns it twice,
        // does not compile.
        final Team[] teams;
        // Each case builds a new array and new Team and Driver objects on every call, so two calls
        // for the same season return independent rosters. Any SeasonSet value without a case
        // reaches the default branch and yields null, so callers must check the result before
        // indexing it.
        switch (season) {
            // Enum switch labels name SeasonSet constants without qualification. Every case ends
            // in break. Removing one would let the next case assign the final teams a second time,
            // which does not compile.
            case Season2021:
                // Ten teams. A team's array position, not its name, decides which drivers join it
                // below and, for the seasons loadSponsors handles, which sponsor it starts with,
                // so reordering or inserting entries shifts both. Indices 7 and 9 use the Team
                // overload taking two libGDX Color values, parsed from hex strings by
                // Color.valueOf or taken from Color.WHITE; every other entry passes three integers
                // instead.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 2, 2, 17, 17, 10, 140, 16, 0),
                        new Team(Nation.US, "US Racing", 9, 2, 8, 9, 12, 150, 150, 150),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 19, 19, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 6, 2, 11, 12, 14, 219, 0, 0),
                        new Team(Nation.FRANCE, "French Sport", 5, 2, 12, 13, 10, 8, 75, 213),
                        new Team(Nation.BRITAIN, "Luxury Cars", 4, 2, 15, 16, 13, 0, 89, 79),
                        new Team(Nation.BRITAIN, "Blue Frank", 10, 2, 7, 7, 15, 41, 123, 235),
                        new Team(Nation.BRITAIN, "Woking Tech", 3, 2, 14, 15, 14,
                                Color.valueOf("fc7a01"), Color.valueOf("0347f1")),
                        new Team(Nation.SWITZERLAND, "Swiss Alpha", 8, 2, 9, 10, 13, 246, 84, 95),
                        new Team(Nation.ITALY, "Delta Star", 7, 2, 11, 9, 12,
                                Color.valueOf("08d55e"), Color.WHITE)
                };
                // Drivers are attached by literal array index, two per team. Each call passes
                // false and the shared model first, then nation, short name, long name and number,
                // a DriverAgeModel and six integers, and optionally a trait list. The short-name
                // strings here are the same strings the pro-mode block passes to getDriver.
                // Renaming one without the other makes that lookup throw IllegalStateException.
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(23, 28, 38, 36, 19, 19, 18), 1, 16, 4, 119, 10, 0,
                        new ArrayList<DriverTrait>() {{
                            // Double-brace initialization: an anonymous ArrayList subclass whose
                            // instance initializer runs these add calls in order, so the list
                            // holds OVERTAKING, WET_WEATHER and CONSISTENT in that sequence. Each
                            // such literal defines its own anonymous class. Because loadTeams is
                            // static, none of them holds a reference to a GameData instance.
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.CONSISTENT);
                        }}));
                // The braces after the constructor hold no initializer, so this is an empty
                // anonymous ArrayList subclass: the driver goes through the same overload as the
                // drivers with traits, but with no traits listed. This differs from drivers such
                // as KRL on teams[3], which use the overload that takes no list at all.
                teams[0].addDriver(new Driver(false, model, Nation.MEXICO, "POR", "Poori", 11,
                        new DriverAgeModel(29, 25, 28, 35, 16, 17, 16), 1, 16, 10, 195, 1, 0,
                        new ArrayList<DriverTrait>() {}));
                // Nothing in loadTeams checks short names, long names or numbers for uniqueness
                // within a season. A duplicate would be accepted here, and getDriver would then
                // return whichever match it reaches first in array order.
                teams[1].addDriver(new Driver(false, model, Nation.RUSSIA, "MAS", "Masepon", 9,
                        new DriverAgeModel(22, 24, 28, 32, 14, 16, 14), 1, 16, 4, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.GERMANY, "SCK", "Sckumaka", 47,
                        new DriverAgeModel(21, 25, 35, 38, 15, 18, 17), 1, 16, 18, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                // HEM is one of two drivers, with VIC, whom the pro-mode block pairs with two
                // teams. For HEM these are Green Darts, its own team at teams[2], and Woking Tech
                // at teams[7]. getTeam resolves both by exact name, whatever index they hold.
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(36, 23, 38, 40, 19, 19, 18), 1, 20, 18, 266, 95, 7,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(31, 30, 33, 36, 17, 17, 17), 1, 12, 12, 157, 9, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.MONACO, "ELE", "Elec", 16,
                        new DriverAgeModel(23, 20, 28, 34, 18, 18, 17), 1, 10, 10, 59, 2, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                        }}));
                // KRL is built with the Driver overload that takes no trait list, a different
                // constructor from the empty anonymous list passed for POR on teams[0].
                teams[3].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(26, 23, 28, 32, 16, 17, 16), 1, 5, 10, 119, 0, 0));
                teams[4].addDriver(new Driver(false, model, Nation.SPAIN, "ALL", "Allzer", 14,
                        new DriverAgeModel(39, 24, 34, 41, 18, 19, 18), 2, 18, 4, 314, 32, 2,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.FRANCE, "EKE", "Ekey", 31,
                        new DriverAgeModel(24, 22, 26, 30, 14, 16, 14), 1, 16, 10, 67, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                // VIC sits on teams[5], which is Luxury Cars in this roster, yet the pro-mode
                // block pairs it with Matador and Italy Red instead. Relation pairs are written by
                // name and are not tied to the team a driver is placed on.
                teams[5].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(33, 24, 30, 38, 18, 18, 18), 3, 16, 20, 258, 53, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.CANADA, "STO", "Stoke", 18,
                        new DriverAgeModel(22, 23, 30, 34, 15, 17, 16), 1, 8, 16, 79, 0, 0));
                teams[6].addDriver(new Driver(false, model, Nation.BRITAIN, "JCK", "Jack", 63,
                        new DriverAgeModel(23, 21, 24, 34, 15, 17, 16), 1, 16, 10, 38, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.HOT_LAP);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.CANADA, "LAF", "Laffy", 6,
                        new DriverAgeModel(25, 24, 27, 33, 14, 15, 14), 1, 10, 10, 17, 0, 0));
                // RCH goes to teams[7], Woking Tech, while its only relation in the pro-mode block
                // is with Matador at teams[0]. getDriver finds it by scanning teams 0 through 7 in
                // order.
                teams[7].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(31, 25, 35, 35, 17, 18, 17), 2, 16, 10, 188, 7, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[7].addDriver(new Driver(false, model, Nation.BRITAIN, "NRY", "Nerry", 4,
                        new DriverAgeModel(21, 18, 25, 32, 15, 17, 16), 3, 5, 10, 38, 0, 0));
                teams[8].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(41, 24, 31, 43, 18, 18, 18), 1, 18, 4, 332, 21, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.ITALY, "GZI", "Gazzi", 99,
                        new DriverAgeModel(27, 23, 28, 32, 13, 15, 15), 1, 5, 10, 40, 0, 0));
                // teams[9] is the last valid index of this ten-entry array. An addDriver on
                // teams[10] in this case would throw ArrayIndexOutOfBoundsException before any
                // relation is registered.
                teams[9].addDriver(new Driver(false, model, Nation.FRANCE, "GRY", "Gardy", 10,
                        new DriverAgeModel(25, 21, 27, 34, 14, 15, 15), 1, 16, 10, 64, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.JAPAN, "TUN", "Tunodos", 22,
                        new DriverAgeModel(20, 22, 25, 30, 15, 17, 16), 1, 6, 18, 0, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // Relations are registered only when gameActivity.isPro() is true; otherwise no
                // lookups run at all, so a misspelt name in this block surfaces only in pro mode.
                // The block comes after every addDriver because getDriver reads driver slots 0 and
                // 1 of every team it scans, and each team has received its two drivers by this
                // point.
                if (gameActivity.isPro()) {
                    // Java evaluates getDriver, then getTeam, then makes the call. If either
                    // lookup finds no match it throws IllegalStateException, which leaves
                    // loadTeams without returning the array, after the earlier calls in this block
                    // have already run.
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VAN", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    // VIC is passed twice, once per team, so one driver can be given relations
                    // with several teams: here Matador at teams[0] and Italy Red at teams[3].
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    // STO is paired with Luxury Cars, the team it is placed on at teams[5]. The
                    // 2020 case pairs the same short name with Fast Score instead, because the
                    // team at that index has a different name in that roster.
                    driverService.addTeamRelsPositive(getDriver("STO", teams), getTeam("Luxury Cars", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            case Season2020:
                // Ten teams, all using the three-integer overload. The fourth Team argument is 2
                // in this and every other roster in the method. Index 5 is Fast Score here where
                // 2021 has Luxury Cars, so placement and sponsor assignment by index land on
                // differently named teams from one season to the next.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 3, 2, 16, 16, 10, 140, 16, 0),
                        new Team(Nation.US, "US Racing", 9, 2, 8, 9, 12, 150, 150, 150),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 19, 18, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 2, 2, 17, 17, 14, 219, 0, 0),
                        new Team(Nation.FRANCE, "French Sport", 5, 2, 11, 13, 10, 215, 204, 27),
                        new Team(Nation.BRITAIN, "Fast Score", 7, 2, 11, 10, 13, 255, 82, 212),
                        new Team(Nation.BRITAIN, "Blue Frank", 10, 2, 6, 6, 15, 41, 123, 235),
                        new Team(Nation.BRITAIN, "Woking Tech", 4, 2, 14, 15, 14, 255, 192, 0),
                        new Team(Nation.SWITZERLAND, "Swiss Alpha", 8, 2, 9, 9, 13, 48, 59, 209),
                        new Team(Nation.ITALY, "Matador JR", 6, 2, 12, 9, 12, 180, 180, 180)
                };
                // ELB appears only in this roster and the 2019 one. Driver sets differ between
                // seasons, and a lookup for a short name that the loaded season lacks throws.
                teams[0].addDriver(new Driver(false, model, Nation.THAILAND, "ELB", "Elban", 23,
                        new DriverAgeModel(23, 21, 25, 34, 16, 16, 16), 1, 5, 10, 21, 0, 0));
                // VAN is the second driver added to Matador here but the first in 2021. getDriver
                // checks slot 0 before slot 1 of each team, yet every short name in this roster is
                // distinct, so that order does not change which driver a lookup finds.
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(22, 28, 38, 36, 19, 19, 18), 2, 16, 4, 102, 8, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                        }}));
                // GRO and KAG each get a single-element CRASH list. Each double-brace literal
                // builds its own list, so the two drivers are never handed the same list object.
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(33, 28, 33, 36, 15, 15, 14), 1, 16, 10, 166, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.DENMARK, "KAG", "Kagnuson", 20,
                        new DriverAgeModel(27, 22, 28, 32, 15, 15, 14), 1, 4, 20, 103, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(35, 23, 38, 40, 19, 19, 18), 3, 20, 18, 250, 84, 6,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(30, 30, 33, 36, 18, 18, 18), 2, 12, 12, 140, 7, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // VIC is on teams[3], Italy Red in this roster, and is paired in the pro-mode
                // block with both Matador and Italy Red. One of its two relations is with its own
                // team here, unlike in 2021.
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(32, 24, 30, 38, 18, 18, 18), 3, 16, 20, 241, 53, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.MONACO, "ELE", "Elec", 16,
                        new DriverAgeModel(22, 20, 28, 34, 18, 18, 17), 1, 10, 10, 42, 0, 0));
                // RCH is on teams[4], French Sport, and is paired only with Matador at teams[0].
                teams[4].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(30, 25, 33, 35, 17, 18, 17), 2, 16, 10, 171, 7, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.FRANCE, "EKE", "Ekey", 31,
                        new DriverAgeModel(23, 22, 26, 30, 14, 16, 14), 2, 16, 10, 50, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                // This driver's short name is PRZ, while the 2021 roster gives the same long name
                // the short name POR. getDriver matches short names only, so looking up PRZ in the
                // 2021 array, or POR in this one, throws IllegalStateException.
                teams[5].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(28, 25, 28, 35, 16, 17, 15), 1, 16, 10, 179, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.CANADA, "STO", "Stoke", 18,
                        new DriverAgeModel(21, 23, 30, 34, 15, 17, 16), 1, 8, 16, 62, 0, 0));
                teams[6].addDriver(new Driver(false, model, Nation.BRITAIN, "JCK", "Jack", 63,
                        new DriverAgeModel(22, 21, 24, 34, 15, 16, 15), 2, 16, 10, 21, 0, 0));
                teams[6].addDriver(new Driver(false, model, Nation.CANADA, "LAF", "Laffy", 6,
                        new DriverAgeModel(24, 24, 27, 33, 14, 15, 14), 2, 10, 10, 0, 0, 0));
                // Woking Tech is teams[7] here and receives NRY and KRL. HEM's Woking Tech
                // relation resolves to this index through getTeam's name match, not through any
                // stored index.
                teams[7].addDriver(new Driver(false, model, Nation.BRITAIN, "NRY", "Nerry", 4,
                        new DriverAgeModel(20, 18, 25, 32, 14, 16, 15), 2, 5, 10, 21, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(25, 23, 28, 32, 17, 17, 16), 1, 5, 10, 102, 0, 0));

                // RAK's list here holds WET_WEATHER, INCONSISTENT and OVERTAKING in that order,
                // one trait more than in 2021. Traits are written out per season and are not
                // carried from one roster to another.
                teams[8].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(40, 24, 31, 42, 18, 18, 18), 1, 18, 4, 315, 21, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.ITALY, "GZI", "Gazzi", 99,
                        new DriverAgeModel(26, 23, 28, 32, 13, 16, 15), 1, 5, 10, 23, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.FRANCE, "GRY", "Gardy", 10,
                        new DriverAgeModel(24, 21, 27, 34, 14, 15, 15), 1, 16, 10, 47, 0, 0));
                // CAT gets an empty anonymous list, like POR in 2021. This is the twentieth and
                // last addDriver of the roster, so every team has its two drivers before the
                // relation block below runs.
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(25, 23, 28, 34, 16, 16, 15), 2, 16, 10, 95, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // Eight relations, the same pairs as in 2021 except that STO's team is Fast Score.
                // Every team named here must exist in this roster; a 2021-only name such as Luxury
                // Cars would make getTeam throw.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VAN", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("STO", teams), getTeam("Fast Score", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Season2019 follows the same three steps as the other cases: build the teams, attach
            // two drivers to each, then register the pro-mode relations.
            case Season2019:
                // The same ten names in the same order as the 2020 roster, differing only in the
                // integer arguments. Placement and sponsor assignment by index therefore reach the
                // same team names in both seasons.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 3, 2, 16, 15, 10, 140, 16, 0),
                        new Team(Nation.US, "US Racing", 8, 2, 13, 12, 12, 102, 106, 0),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 19, 18, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 2, 2, 17, 16, 14, 219, 0, 0),
                        new Team(Nation.FRANCE, "French Sport", 6, 2, 11, 9, 10, 215, 204, 27),
                        new Team(Nation.BRITAIN, "Fast Score", 4, 2, 8, 9, 13, 255, 82, 212),
                        new Team(Nation.BRITAIN, "Blue Frank", 5, 2, 5, 5, 15, 41, 123, 235),
                        new Team(Nation.BRITAIN, "Woking Tech", 9, 2, 10, 11, 14, 255, 192, 0),
                        new Team(Nation.SWITZERLAND, "Swiss Alpha", 10, 2, 9, 9, 13, 255, 24, 84),
                        new Team(Nation.ITALY, "Matador JR", 7, 2, 10, 9, 12, 48, 59, 209)
                };
                // GRY opens teams[0] here, while in 2020 it is on teams[9]. Placement is per
                // season, so the index a driver holds carries no meaning across seasons.
                teams[0].addDriver(new Driver(false, model, Nation.FRANCE, "GRY", "Gardy", 10,
                        new DriverAgeModel(23, 21, 27, 34, 14, 15, 15), 1, 16, 10, 26, 0, 0));
                // VAN's list here holds CRASH and OVERTAKING. This season's pro-mode block has no
                // VAN pair, unlike 2020 and 2021, so VAN is never looked up.
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(21, 23, 30, 36, 17, 19, 18), 2, 16, 4, 81, 5, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(32, 28, 33, 34, 15, 15, 14), 1, 16, 10, 143, 0, 0));
                teams[1].addDriver(new Driver(false, model, Nation.DENMARK, "KAG", "Kagnuson", 20,
                        new DriverAgeModel(26, 22, 28, 32, 15, 15, 14), 1, 4, 20, 81, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // HEM's list holds two traits here and three in the 2020 and 2021 rosters; each
                // season's list is independent.
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(34, 23, 33, 38, 19, 19, 18), 3, 20, 18, 229, 73, 5,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(29, 30, 33, 34, 18, 18, 18), 2, 12, 12, 118, 3, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(31, 24, 30, 34, 19, 19, 16), 3, 16, 20, 221, 52, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.MONACO, "ELE", "Elec", 16,
                        new DriverAgeModel(21, 20, 32, 33, 16, 18, 15), 1, 10, 10, 21, 0, 0));
                // RCH is on teams[4], French Sport, and is the first driver looked up in the
                // pro-mode block. getDriver walks teams 0 to 4, checking slot 0 and then slot 1 of
                // each, before it matches.
                teams[4].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(29, 25, 33, 35, 17, 18, 16), 2, 16, 10, 150, 7, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                // HUL appears in the 2015 to 2019 rosters but not in 2020 or 2021, on teams[4] in
                // this season.
                teams[4].addDriver(new Driver(false, model, Nation.GERMANY, "HUL", "Hulener", 27,
                        new DriverAgeModel(31, 27, 28, 33, 15, 16, 16), 2, 16, 12, 156, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(29, 25, 28, 31, 15, 16, 15), 1, 16, 10, 159, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.CANADA, "STO", "Stoke", 18,
                        new DriverAgeModel(20, 23, 30, 34, 15, 17, 16), 1, 8, 16, 41, 0, 0));
                teams[6].addDriver(new Driver(false, model, Nation.BRITAIN, "JCK", "Jack", 63,
                        new DriverAgeModel(21, 21, 24, 34, 13, 16, 18), 2, 16, 10, 0, 0, 0));
                // CUB, with Nation.POLAND, is built with the overload that takes no trait list and
                // appears in no other roster.
                teams[6].addDriver(new Driver(false, model, Nation.POLAND, "CUB", "Cubba", 88,
                        new DriverAgeModel(34, 21, 27, 36, 15, 17, 17), 1, 16, 10, 76, 1, 0));
                teams[7].addDriver(new Driver(false, model, Nation.BRITAIN, "NRY", "Nerry", 4,
                        new DriverAgeModel(19, 18, 25, 32, 14, 19, 15), 2, 5, 10, 0, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(24, 23, 28, 32, 12, 14, 16), 1, 5, 10, 81, 0, 0));
                teams[8].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(39, 24, 31, 41, 18, 18, 18), 1, 18, 4, 294, 21, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.ITALY, "GZI", "Gazzi", 99,
                        new DriverAgeModel(25, 23, 28, 32, 13, 16, 15), 1, 5, 10, 1, 0, 0));
                // ELB moves to teams[9] in this roster, sharing it with CAT. teams[9] is the last
                // index of the ten-entry array.
                teams[9].addDriver(new Driver(false, model, Nation.THAILAND, "ELB", "Elban", 23,
                        new DriverAgeModel(22, 21, 25, 28, 12, 13, 13), 1, 5, 10, 0, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(24, 23, 28, 34, 16, 16, 15), 2, 16, 10, 72, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // Six relations this season, with no VAN or STO pairs. Each line calls getDriver
                // and getTeam afresh, scanning the array from the start, and each scan covers at
                // most ten teams.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Season2018 reuses the build, attach and relate sequence with its own names and
            // values.
            case Season2018:
                // Index 5 is Asia Orange with Nation.INDIA, and index 8 is Swiss Blue. Fast Score
                // and Swiss Alpha are absent, so only names present in this array may appear in
                // the getTeam calls of this case.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 3, 2, 15, 15, 10, 157, 18, 0),
                        new Team(Nation.US, "US Racing", 8, 2, 8, 9, 12, 255, 16, 16),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 18, 17, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 2, 2, 17, 16, 14, 219, 0, 0),
                        new Team(Nation.BRITAIN, "French Sport", 6, 2, 11, 10, 10, 210, 198, 0),
                        new Team(Nation.INDIA, "Asia Orange", 4, 2, 13, 13, 13, 212, 129, 47),
                        new Team(Nation.BRITAIN, "Blue Frank", 5, 2, 12, 13, 15, 26, 22, 178),
                        new Team(Nation.BRITAIN, "Woking Tech", 9, 2, 7, 7, 14, 90, 90, 90),
                        new Team(Nation.SWITZERLAND, "Swiss Blue", 10, 2, 6, 6, 13, 41, 125, 203),
                        new Team(Nation.ITALY, "Matador JR", 7, 2, 10, 9, 12, 120, 41, 150)
                };
                // RCH sits on Matador at teams[0], the same team its only relation names, unlike
                // in the 2019 to 2021 rosters.
                teams[0].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(28, 25, 33, 35, 18, 19, 16), 2, 16, 10, 129, 5, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(20, 23, 30, 36, 17, 19, 18), 1, 16, 4, 60, 3, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(31, 28, 33, 34, 15, 15, 14), 1, 16, 10, 124, 0, 0, 0));
                teams[1].addDriver(new Driver(false, model, Nation.DENMARK, "KAG", "Kagnuson", 20,
                        new DriverAgeModel(25, 22, 28, 32, 15, 15, 14), 1, 4, 20, 61, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(33, 23, 33, 36, 19, 19, 18), 3, 20, 18, 208, 62, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(28, 30, 33, 34, 18, 18, 18), 2, 12, 12, 98, 3, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(30, 24, 30, 34, 19, 19, 16), 3, 16, 20, 199, 47, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                // Italy Red, teams[3], holds VIC and RAK. ALL's Italy Red relation pairs a driver
                // with a team it is not placed on, since ALL is on teams[7].
                teams[3].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(38, 24, 31, 40, 18, 18, 18), 1, 18, 4, 273, 20, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.GERMANY, "HUL", "Hulener", 27,
                        new DriverAgeModel(30, 27, 28, 32, 15, 16, 16), 1, 16, 12, 137, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(23, 23, 28, 32, 15, 16, 16), 1, 5, 10, 60, 0, 0));
                teams[5].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(28, 25, 28, 30, 15, 16, 15), 1, 16, 10, 137, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.FRANCE, "EKE", "Ekey", 31,
                        new DriverAgeModel(21, 22, 26, 30, 14, 15, 14), 1, 16, 10, 29, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.CANADA, "STO", "Stoke", 18,
                        new DriverAgeModel(19, 23, 30, 34, 15, 17, 16), 1, 8, 16, 20, 0, 0));
                // CRT appears only in this roster and has no relation.
                teams[6].addDriver(new Driver(false, model, Nation.RUSSIA, "CRT", "Carot", 35,
                        new DriverAgeModel(22, 26, 30, 32, 14, 16, 15), 1, 12, 8, 0, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.BELGIUM, "VOO", "Voon", 2,
                        new DriverAgeModel(25, 23, 26, 30, 16, 16, 15), 1, 16, 16, 21, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                // ALL is placed on teams[7], Woking Tech, while the pro-mode block pairs it with
                // Italy Red at teams[3].
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "ALL", "Allzer", 14,
                        new DriverAgeModel(36, 24, 34, 38, 18, 19, 17), 1, 18, 4, 274, 32, 2,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.SWEDEN, "ERK", "Erik", 9,
                        new DriverAgeModel(27, 25, 26, 29, 13, 15, 15), 1, 8, 10, 76, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.MONACO, "ELE", "Elec", 16,
                        new DriverAgeModel(20, 25, 32, 33, 13, 16, 15), 1, 10, 10, 22, 0, 0));
                // PET and HER on teams[9] both use the overload without a trait list, and neither
                // appears in any other roster.
                teams[9].addDriver(new Driver(false, model, Nation.FRANCE, "PET", "Pertry", 10,
                        new DriverAgeModel(22, 27, 30, 29, 13, 17, 16), 1, 10, 10, 5, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.AUSTRALIA, "HER", "Herbert", 28,
                        new DriverAgeModel(28, 25, 32, 34, 13, 16, 15), 1, 10, 10, 4, 0, 0));
                // Seven relations. Compared with 2020, ALL joins and VAN and STO drop out. As in
                // every season, the block runs only after the full roster is built, since
                // getDriver may scan every team.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    // Italy Red is the target of two relations this season, from VIC and ALL.
                    // getTeam returns the first exact name match, so both calls receive the same
                    // Team object.
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Season2017 builds its own roster in the same three steps.
            case Season2017:
                // The same ten names in the same order as the 2018 roster, so placement by index
                // maps onto the same teams in both seasons; only the integer arguments differ.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 2, 2, 17, 16, 10, 157, 18, 0),
                        new Team(Nation.US, "US Racing", 8, 2, 9, 9, 12, 255, 16, 16),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 19, 18, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 3, 2, 15, 15, 14, 219, 0, 0),
                        new Team(Nation.BRITAIN, "French Sport", 9, 2, 8, 6, 10, 210, 198, 0),
                        new Team(Nation.INDIA, "Asia Orange", 4, 2, 13, 13, 13, 212, 129, 47),
                        new Team(Nation.BRITAIN, "Blue Frank", 5, 2, 12, 13, 15, 26, 22, 178),
                        new Team(Nation.BRITAIN, "Woking Tech", 6, 2, 11, 11, 14, 90, 90, 90),
                        new Team(Nation.SWITZERLAND, "Swiss Blue", 10, 2, 6, 6, 13, 41, 125, 203),
                        new Team(Nation.ITALY, "Matador JR", 7, 2, 11, 11, 12, 120, 41, 150)
                };
                teams[0].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(27, 25, 33, 35, 18, 19, 16), 2, 16, 10, 109, 4, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(19, 23, 30, 36, 15, 19, 18), 1, 16, 4, 40, 1, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(30, 28, 33, 34, 16, 16, 13), 1, 16, 10, 104, 0, 0, 0));
                teams[1].addDriver(new Driver(false, model, Nation.DENMARK, "KAG", "Kagnuson", 20,
                        new DriverAgeModel(24, 22, 28, 32, 16, 16, 16), 1, 4, 20, 41, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(32, 23, 33, 36, 19, 19, 18), 3, 20, 18, 188, 53, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(27, 30, 33, 34, 18, 19, 18), 2, 12, 12, 78, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(29, 24, 30, 34, 19, 19, 16), 3, 16, 20, 179, 42, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(37, 24, 31, 39, 18, 18, 18), 1, 18, 4, 253, 20, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.GERMANY, "HUL", "Hulener", 27,
                        new DriverAgeModel(29, 27, 28, 32, 15, 16, 16), 1, 16, 12, 117, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.BRITAIN, "TRE", "Treese", 30,
                        new DriverAgeModel(26, 24, 26, 30, 15, 16, 16), 1, 10, 10, 21, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(27, 25, 28, 30, 15, 16, 15), 1, 16, 10, 117, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.FRANCE, "EKE", "Ekey", 31,
                        new DriverAgeModel(20, 22, 26, 30, 14, 15, 14), 1, 16, 10, 9, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                // MOS appears in the 2015 to 2017 rosters: on teams[6] here and in 2015, and on
                // teams[7] in 2016.
                teams[6].addDriver(new Driver(false, model, Nation.BRAZIL, "MOS", "Mossani", 19,
                        new DriverAgeModel(36, 26, 30, 37, 18, 18, 16), 1, 8, 16, 252, 11, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.CANADA, "STO", "Stoke", 18,
                        new DriverAgeModel(18, 23, 30, 34, 15, 17, 16), 1, 8, 16, 0, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.BELGIUM, "VOO", "Voon", 2,
                        new DriverAgeModel(24, 23, 26, 30, 16, 16, 15), 1, 16, 16, 1, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "ALL", "Allzer", 14,
                        new DriverAgeModel(35, 24, 34, 36, 19, 19, 17), 1, 18, 4, 274, 32, 2,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.SWEDEN, "ERK", "Erik", 9,
                        new DriverAgeModel(26, 25, 26, 28, 13, 15, 15), 1, 8, 10, 56, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                // WAT is on teams[8], Swiss Blue, with an empty anonymous trait list.
                teams[8].addDriver(new Driver(false, model, Nation.GERMANY, "WAT", "Walten", 94,
                        new DriverAgeModel(21, 25, 32, 33, 13, 16, 15), 1, 8, 12, 21, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                teams[9].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(22, 23, 28, 32, 15, 18, 17), 1, 5, 10, 40, 0, 0));
                // CAT is the last driver of teams[9]. The pro-mode block pairs it with Matador at
                // teams[0], and since every short name in this roster is distinct, getDriver scans
                // all ten teams before it matches.
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(22, 23, 28, 33, 16, 18, 17), 2, 16, 10, 59, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // Eight relations. CAT is paired with Matador in this season and again in 2016 and
                // 2015, alongside RCH and VIC.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("CAT", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Season2016 builds the larger eleven-team roster.
            case Season2016:
                // Eleven teams. UK Red, at index 5 with Nation.MALAYSIA, pushes Asia Orange
                // through Matador JR one index later than in 2017, so every driver and sponsor
                // index from 5 onward refers to a different team than in that season.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 4, 2, 13, 13, 10, 157, 18, 0),
                        new Team(Nation.US, "US Racing", 11, 2, 8, 6, 12, 255, 16, 16),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 18, 18, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 2, 2, 17, 16, 14, 219, 0, 0),
                        new Team(Nation.BRITAIN, "French Sport", 6, 2, 9, 10, 10, 210, 198, 0),
                        new Team(Nation.MALAYSIA, "UK Red", 10, 2, 4, 4, 15, 88, 15, 15),
                        new Team(Nation.INDIA, "Asia Orange", 5, 2, 10, 8, 13, 212, 129, 47),
                        new Team(Nation.BRITAIN, "Blue Frank", 3, 2, 13, 14, 15, 26, 22, 178),
                        new Team(Nation.BRITAIN, "Woking Tech", 9, 2, 6, 6, 14, 90, 90, 90),
                        new Team(Nation.SWITZERLAND, "Swiss Blue", 8, 2, 12, 12, 13, 41, 125, 203),
                        new Team(Nation.ITALY, "Matador JR", 7, 2, 10, 10, 12, 120, 41, 150)
                };
                teams[0].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(26, 25, 33, 35, 18, 19, 16), 2, 16, 10, 88, 3, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                // CAT shares Matador with RCH here, so two of the three Matador relations are with
                // drivers placed on Matador. VIC, on teams[3], is the third.
                teams[0].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(21, 23, 28, 33, 16, 19, 17), 2, 16, 10, 38, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(29, 25, 31, 32, 16, 16, 13), 1, 16, 10, 83, 0, 0, 0));
                // MEX, like GRO, uses the seven-integer overload, and appears only in this roster.
                teams[1].addDriver(new Driver(false, model, Nation.MEXICO, "MEX", "Mexiez", 21,
                        new DriverAgeModel(24, 25, 38, 30, 15, 15, 13), 1, 10, 10, 38, 0, 0, 0));
                teams[2].addDriver(new Driver(false, model, Nation.GERMANY, "RSE", "Rosebell", 6,
                        new DriverAgeModel(30, 26, 34, 37, 18, 18, 16), 1, 18, 15, 185, 14, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(31, 23, 33, 36, 19, 19, 18), 3, 20, 18, 167, 43, 3,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(28, 24, 30, 34, 19, 19, 16), 3, 16, 20, 158, 42, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(36, 24, 31, 37, 18, 18, 18), 1, 18, 4, 232, 20, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.DENMARK, "KAG", "Kagnuson", 20,
                        new DriverAgeModel(23, 22, 28, 32, 16, 16, 16), 1, 4, 20, 20, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.BRITAIN, "TRE", "Treese", 30,
                        new DriverAgeModel(24, 24, 26, 30, 15, 16, 16), 1, 10, 10, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // UK Red, teams[5], gets WAT and HAT, both with empty anonymous trait lists.
                teams[5].addDriver(new Driver(false, model, Nation.GERMANY, "WAT", "Walten", 94,
                        new DriverAgeModel(21, 25, 32, 33, 13, 16, 15), 1, 8, 12, 0, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // HAT labels a 2016 driver here, and the 1993 roster reuses the short name HAT for
                // a different driver. Each loadTeams call works on one season's array, so the two
                // never meet in a lookup.
                teams[5].addDriver(new Driver(false, model, Nation.INDONESIA, "HAT", "Hatino", 88,
                        new DriverAgeModel(23, 24, 27, 27, 12, 13, 14), 1, 10, 10, 0, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                teams[6].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(26, 25, 28, 30, 15, 16, 15), 1, 16, 10, 96, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.GERMANY, "HUL", "Hulener", 27,
                        new DriverAgeModel(28, 27, 28, 32, 15, 16, 16), 1, 16, 12, 96, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[7].addDriver(new Driver(false, model, Nation.BRAZIL, "MOS", "Mossani", 19,
                        new DriverAgeModel(35, 26, 30, 37, 18, 18, 16), 1, 8, 16, 231, 11, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                // BAA sits on Blue Frank, teams[7], the very team of its relation. In the 2017 to
                // 2021 rosters it is on Green Darts instead.
                teams[7].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(26, 26, 31, 34, 17, 18, 16), 2, 12, 12, 57, 0, 0));
                teams[8].addDriver(new Driver(false, model, Nation.BRITAIN, "BUT", "Butty", 22,
                        new DriverAgeModel(36, 27, 36, 38, 18, 18, 18), 1, 16, 16, 287, 15, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.SPAIN, "ALL", "Allzer", 14,
                        new DriverAgeModel(34, 24, 34, 36, 19, 19, 17), 1, 18, 4, 254, 32, 2,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[9].addDriver(new Driver(false, model, Nation.BRAZIL, "NES", "Nessy", 12,
                        new DriverAgeModel(23, 25, 30, 33, 14, 17, 16), 1, 8, 14, 19, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.SWEDEN, "ERK", "Erik", 9,
                        new DriverAgeModel(25, 25, 26, 28, 13, 15, 15), 1, 8, 10, 35, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                // teams[10] exists only because this roster has eleven entries. The same two calls
                // in a ten-team season would throw ArrayIndexOutOfBoundsException.
                teams[10].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(21, 23, 28, 32, 15, 18, 17), 1, 5, 10, 19, 0, 0));
                teams[10].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(18, 23, 30, 36, 15, 18, 17), 1, 16, 4, 19, 0, 0));
                // Seven relations. VIC is paired only with Matador this season, not with Italy
                // Red.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("CAT", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Season2015 builds a ten-team roster without US Racing.
            case Season2015:
                // With no US Racing, Green Darts sits at index 1 and Italy Red at 2. The 2015
                // sponsor table in loadSponsors matches the 2019 one entry for entry, so the same
                // sponsor index reaches differently named teams in the two seasons.
                teams = new Team[]{
                        new Team(Nation.AUSTRIA, "Matador", 2, 2, 14, 15, 8, 157, 18, 0),
                        new Team(Nation.GERMANY, "Green Darts", 1, 2, 19, 18, 17, 40, 137, 113),
                        new Team(Nation.ITALY, "Italy Red", 4, 2, 16, 16, 14, 219, 0, 0),
                        new Team(Nation.BRITAIN, "Gold Sport", 8, 2, 9, 10, 10, 145, 110, 48),
                        new Team(Nation.MALAYSIA, "UK Red", 10, 2, 4, 4, 15, 88, 15, 15),
                        new Team(Nation.INDIA, "Asia Orange", 6, 2, 10, 8, 13, 212, 129, 47),
                        new Team(Nation.BRITAIN, "Blue Frank", 3, 2, 13, 14, 15, 26, 22, 178),
                        new Team(Nation.BRITAIN, "Woking Tech", 5, 2, 6, 6, 14, 90, 90, 90),
                        new Team(Nation.SWITZERLAND, "Swiss Blue", 9, 2, 12, 12, 13, 41, 125, 203),
                        new Team(Nation.ITALY, "Matador JR", 7, 2, 10, 10, 12, 120, 41, 150)
                };
                teams[0].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(25, 25, 33, 35, 18, 19, 16), 1, 16, 10, 50, 3, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[0].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(20, 23, 28, 33, 16, 19, 17), 1, 16, 10, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.GERMANY, "RSE", "Rosebell", 6,
                        new DriverAgeModel(29, 26, 34, 37, 18, 18, 16), 1, 18, 15, 147, 8, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // HEM is on Green Darts, teams[1], and is again paired with both Woking Tech and
                // Green Darts. getTeam finds Green Darts at index 1 here, not 2 as in the 2016 to
                // 2021 rosters.
                teams[1].addDriver(new Driver(false, model, Nation.BRITAIN, "HEM", "Hemell", 44,
                        new DriverAgeModel(30, 23, 33, 36, 19, 19, 18), 1, 20, 18, 129, 33, 2,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(27, 24, 30, 34, 19, 19, 16), 1, 16, 20, 120, 39, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.FINLAND, "RAK", "Rakerice", 7,
                        new DriverAgeModel(35, 24, 31, 36, 18, 18, 18), 1, 18, 4, 194, 20, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(28, 25, 31, 32, 15, 15, 13), 1, 16, 10, 64, 0, 0, 0));
                // MAD is the only driver in any roster given both INCONSISTENT and CRASH, and
                // appears only in this season.
                teams[3].addDriver(new Driver(false, model, Nation.VENEZUELA, "MAD", "Madracer", 13,
                        new DriverAgeModel(30, 25, 30, 33, 16, 16, 16), 1, 4, 4, 57, 1, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.CRASH);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.BRITAIN, "SEV", "Sevans", 28,
                        new DriverAgeModel(23, 23, 26, 29, 15, 15, 15), 1, 8, 10, 1, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // UK Red, teams[4], gets SEV and MEC, each with a single CONSISTENT trait.
                teams[4].addDriver(new Driver(false, model, Nation.GERMANY, "MEC", "Mecray", 98,
                        new DriverAgeModel(24, 24, 25, 26, 13, 13, 13), 1, 12, 8, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.MEXICO, "PRZ", "Poori", 11,
                        new DriverAgeModel(25, 25, 28, 30, 14, 16, 14), 1, 16, 10, 55, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[5].addDriver(new Driver(false, model, Nation.GERMANY, "HUL", "Hulener", 27,
                        new DriverAgeModel(27, 27, 28, 32, 16, 17, 16), 1, 16, 12, 57, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.BRAZIL, "MOS", "Mossani", 19,
                        new DriverAgeModel(34, 26, 30, 37, 18, 18, 16), 1, 8, 16, 191, 11, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.FINLAND, "BAA", "Baatz", 77,
                        new DriverAgeModel(25, 26, 31, 34, 17, 18, 16), 1, 12, 12, 19, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.BRITAIN, "BUT", "Butty", 22,
                        new DriverAgeModel(35, 27, 36, 37, 18, 18, 18), 1, 16, 16, 247, 15, 1,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "ALL", "Allzer", 14,
                        new DriverAgeModel(33, 24, 34, 36, 19, 19, 17), 1, 18, 4, 216, 32, 2));
                // NES carries number 21 here and 12 in 2016. Numbers are written per roster and
                // never cross-checked.
                teams[8].addDriver(new Driver(false, model, Nation.BRAZIL, "NES", "Nessy", 21,
                        new DriverAgeModel(22, 25, 30, 33, 14, 17, 16), 1, 8, 14, 0, 0, 0));
                teams[8].addDriver(new Driver(false, model, Nation.SWEDEN, "ERK", "Erik", 9,
                        new DriverAgeModel(24, 25, 26, 28, 13, 15, 15), 1, 8, 10, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[9].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(20, 23, 28, 32, 15, 18, 17), 1, 5, 10, 0, 0, 0));
                // VAN is the last driver of the roster, on teams[9]. There is no VAN relation this
                // season, so getDriver never looks it up.
                teams[9].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(17, 22, 30, 36, 15, 18, 17), 1, 16, 4, 0, 0, 0));
                // Six relations and, unlike the 2016 to 2021 seasons, no BAA pair. ALL, on
                // teams[7], is paired with Italy Red at index 2.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("CAT", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                }
                break;
            // Season1993 builds the largest roster.
            case Season1993:
                // Thirteen teams. The 1993 branch of loadSponsors writes allTeams[0] through
                // allTeams[12], matching this length exactly. Both Italy Red and Italy Red JR
                // exist, and getTeam compares exactly, so "Italy Red" resolves to index 11, not to
                // the earlier index 8.
                teams = new Team[]{
                        new Team(Nation.BRITAIN, "Blue Frank", 1, 2, 19, 20, 15, 31, 65, 142),
                        new Team(Nation.BRITAIN, "Blue Surrey", 13, 2, 4, 4, 8, 36, 103, 183),
                        new Team(Nation.BRITAIN, "UK Yellows", 3, 2, 14, 15, 12, 220, 208, 50),
                        new Team(Nation.BRITAIN, "Woking Tech", 2, 2, 16, 15, 14, 160, 160, 160),
                        new Team(Nation.BRITAIN, "Stripes", 9, 2, 9, 9, 13, 130, 0, 0),
                        new Team(Nation.BRITAIN, "Golden", 6, 2, 11, 9, 10, 102, 135, 159),
                        new Team(Nation.IRELAND, "Irish", 11, 2, 9, 10, 17, 28, 35, 165),
                        new Team(Nation.FRANCE, "French ITA", 10, 2, 8, 10, 14, 255, 184, 92),
                        new Team(Nation.ITALY, "Italy Red JR", 12, 2, 6, 6, 15, 215, 7, 0),
                        new Team(Nation.ITALY, "UK Minnows", 8, 2, 11, 8, 13, 100, 100, 100),
                        new Team(Nation.FRANCE, "French Auto", 5, 2, 11, 9, 13, 107, 60, 155),
                        new Team(Nation.ITALY, "Italy Red", 4, 2, 13, 11, 12, 219, 0, 0),
                        new Team(Nation.SWITZERLAND, "Swiss Black", 7, 2, 9, 9, 13, 60, 60, 60)
                };
                // Driver numbers in this roster run 0, then 2, 3 and on up to 26 in team order,
                // with HOL carrying 0.
                teams[0].addDriver(new Driver(false, model, Nation.BRITAIN, "HOL", "Holingda", 0,
                        new DriverAgeModel(32, 32, 35, 39, 16, 16, 15), 1, 6, 16, 2, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                // POS and HOL both sit on Blue Frank, teams[0], and both are paired with it in the
                // pro-mode block.
                teams[0].addDriver(new Driver(false, model, Nation.FRANCE, "POS", "Postin", 2,
                        new DriverAgeModel(38, 23, 36, 39, 17, 20, 19), 1, 14, 4, 186, 44, 3,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.JAPAN, "KAT", "Katooyoo", 3,
                        new DriverAgeModel(29, 23, 29, 34, 13, 13, 13), 1, 15, 10, 16, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CRASH);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.ITALY, "CES", "Ceseraton", 4,
                        new DriverAgeModel(33, 23, 30, 35, 13, 16, 15), 1, 15, 10, 182, 0, 0));
                // SKH is on UK Yellows, teams[2], while its relation is with Irish at teams[6].
                teams[2].addDriver(new Driver(false, model, Nation.GERMANY, "SKH", "Skhooem", 5,
                        new DriverAgeModel(24, 27, 36, 38, 18, 20, 19), 1, 20, 20, 21, 1, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.HOT_LAP);
                        }}));
                teams[2].addDriver(new Driver(false, model, Nation.ITALY, "PAT", "Patty", 6,
                        new DriverAgeModel(39, 23, 36, 40, 18, 18, 17), 1, 10, 10, 241, 6, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // HAT and SEB both sit on Woking Tech, teams[3], and both are paired with it in
                // the pro-mode block.
                teams[3].addDriver(new Driver(false, model, Nation.FINLAND, "HAT", "Hatticer", 7,
                        new DriverAgeModel(25, 30, 34, 34, 16, 20, 18), 1, 10, 20, 32, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.BRAZIL, "SEB", "Sebbering", 8,
                        new DriverAgeModel(34, 27, 38, 40, 18, 20, 19), 1, 16, 16, 143, 36, 3,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.BRITAIN, "WAR", "Warham", 9,
                        new DriverAgeModel(39, 27, 39, 41, 15, 15, 15), 1, 8, 6, 146, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[4].addDriver(new Driver(false, model, Nation.JAPAN, "SEZ", "Sezekeri", 10,
                        new DriverAgeModel(33, 25, 35, 36, 14, 14, 13), 1, 8, 6, 66, 0, 0));
                teams[5].addDriver(new Driver(false, model, Nation.ITALY, "ZOO", "Zoona", 11,
                        new DriverAgeModel(27, 22, 29, 29, 17, 17, 17), 1, 12, 10, 6, 0, 0));
                teams[5].addDriver(new Driver(false, model, Nation.BRITAIN, "HAR", "Harrybart", 12,
                        new DriverAgeModel(29, 25, 35, 37, 17, 17, 16), 1, 10, 18, 34, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // BAZ is on Irish, teams[6], and is paired with Italy Red at index 11.
                teams[6].addDriver(new Driver(false, model, Nation.BRAZIL, "BAZ", "Bazflute", 13,
                        new DriverAgeModel(21, 25, 37, 40, 16, 18, 16), 1, 8, 20, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[6].addDriver(new Driver(false, model, Nation.BRITAIN, "IRI", "Irishine", 14,
                        new DriverAgeModel(28, 26, 35, 38, 16, 17, 17), 1, 18, 20, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[7].addDriver(new Driver(false, model, Nation.FRANCE, "COS", "Cosmos", 15,
                        new DriverAgeModel(29, 25, 31, 31, 13, 14, 14), 1, 16, 10, 32, 0, 0));
                // The short name ALL is used here for a different driver from the ALL of the 2015
                // to 2018 and 2021 rosters. No 1993 relation names ALL.
                teams[7].addDriver(new Driver(false, model, Nation.FRANCE, "ALL", "Allyet", 16,
                        new DriverAgeModel(39, 25, 39, 41, 13, 15, 14), 1, 10, 10, 199, 5, 0));
                teams[8].addDriver(new Driver(false, model, Nation.ITALY, "ALB", "Albertoo", 17,
                        new DriverAgeModel(37, 25, 38, 39, 13, 16, 15), 1, 14, 14, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[8].addDriver(new Driver(false, model, Nation.ITALY, "BAD", "Bad", 18,
                        new DriverAgeModel(22, 25, 29, 29, 14, 15, 15), 1, 14, 14, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
                teams[9].addDriver(new Driver(false, model, Nation.BRAZIL, "FIT", "Fittiepal", 19,
                        new DriverAgeModel(22, 25, 29, 25, 14, 15, 15), 1, 10, 10, 30, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[9].addDriver(new Driver(false, model, Nation.ITALY, "MAR", "Marteeny", 20,
                        new DriverAgeModel(31, 25, 31, 34, 14, 14, 14), 1, 10, 10, 99, 0, 0));
                teams[10].addDriver(new Driver(false, model, Nation.BRITAIN, "BRU", "Brutdella", 21,
                        new DriverAgeModel(34, 24, 35, 38, 15, 17, 16), 1, 12, 16, 122, 0, 0, 0));
                teams[10].addDriver(new Driver(false, model, Nation.BRITAIN, "BLU", "Blunderer", 22,
                        new DriverAgeModel(27, 24, 35, 30, 15, 16, 16), 1, 8, 16, 16, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[11].addDriver(new Driver(false, model, Nation.FRANCE, "ALO", "Alooseea", 23,
                        new DriverAgeModel(28, 25, 35, 37, 15, 18, 16), 1, 18, 20, 56, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.INCONSISTENT);
                            add(DriverTrait.HOT_LAP);
                        }}));
                teams[11].addDriver(new Driver(false, model, Nation.AUSTRIA, "BAR", "Barrgaian", 24,
                        new DriverAgeModel(33, 25, 35, 38, 15, 19, 17), 1, 15, 20, 128, 9, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                        }}));
                // teams[12], Swiss Black, is the last index, and that index exists only in this
                // roster.
                teams[12].addDriver(new Driver(false, model, Nation.AUSTRIA, "WEN", "Wenie", 25,
                        new DriverAgeModel(25, 26, 30, 28, 14, 14, 14), 1, 10, 10, 16, 0, 0));
                teams[12].addDriver(new Driver(false, model, Nation.FINLAND, "KJJ", "Kayjj", 26,
                        new DriverAgeModel(27, 25, 35, 29, 14, 15, 14), 1, 10, 10, 46, 0, 0));
                // Six relations. Both Blue Frank drivers are paired with their own team, and so
                // are both Woking Tech drivers.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("HOL", teams), getTeam("Blue Frank", teams));
                    driverService.addTeamRelsPositive(getDriver("POS", teams), getTeam("Blue Frank", teams));
                    // "Irish" must match the team name exactly. Any other spelling or case makes
                    // getTeam throw IllegalStateException.
                    driverService.addTeamRelsPositive(getDriver("SKH", teams), getTeam("Irish", teams));
                    driverService.addTeamRelsPositive(getDriver("HAT", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("SEB", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("BAZ", teams), getTeam("Italy Red", teams));
                }
                break;
            // Any SeasonSet value not listed above makes loadTeams return null rather than throw.
            default:
                teams = null;
                break;
        }
        // Returns the filled array, or null from the default branch. loadSponsors expects this
        // array, for the same season, for its index-based assignments.
        return teams;
    }


    /**
     * Holder for a nationality/name pair.
     */
    public static class NationName {
        /** Nation of the driver. */
        public Nation nation;
        /** Short name (typically three capital letters). */
        public String shortName;
        /** Long name. */
        public String longName;

        /**
         * Initializes a new instance of the NationName class.
         *
         * @param aNat Nation of the driver.
         * @param aShortName Short name (typically three capital letters).
         * @param aLongName Long name.
         */
        public NationName(Nation aNat, String aShortName, String aLongName) {
            // Stores the three arguments as given, with no null, length or case checks, so
            // shortName is not limited to three letters; the Malaysia entry WONG has four. The
            // fields are public and non-final, so any holder can change them after construction.
            nation = aNat;
            shortName = aShortName;
            longName = aLongName;
        }
    }

    /**
     * Builds and returns the full list of driver names for all nations.
     *
     * @return List of all driver names with their nationality.
     */
    public static List<NationName> getAllDriverNames() {
        // A new Vector is built on every call and filled in the fixed order below, giving 715
        // entries. No reference to it is kept here, so the caller may change it freely. Vector's
        // methods are synchronized, unlike ArrayList's.
        final List<NationName> names = new Vector<>();

        /*
         * Australia
         */
        names.add(new NationName(Nation.AUSTRALIA, "JON", "Jones"));
        // The Australia block holds 34 entries, the first in the list, so index 0 is JON/Jones and
        // index 33 is REY/Reynolds. Pairs such as RUS/Russell and SHA/Sharp also appear under
        // Britain as separate entries with a different nation.
        names.add(new NationName(Nation.AUSTRALIA, "WIL", "Williams"));
        names.add(new NationName(Nation.AUSTRALIA, "BRO", "Brown"));
        names.add(new NationName(Nation.AUSTRALIA, "KEL", "Kelly"));
        names.add(new NationName(Nation.AUSTRALIA, "WAL", "Walker"));
        names.add(new NationName(Nation.AUSTRALIA, "HAR", "Harris"));
        names.add(new NationName(Nation.AUSTRALIA, "KIN", "King"));
        names.add(new NationName(Nation.AUSTRALIA, "RYN", "Ryan"));
        names.add(new NationName(Nation.AUSTRALIA, "MAR", "Martin"));
        names.add(new NationName(Nation.AUSTRALIA, "ROB", "Robinson"));

        names.add(new NationName(Nation.AUSTRALIA, "LEE", "Lee"));
        names.add(new NationName(Nation.AUSTRALIA, "TMP", "Thompson"));
        names.add(new NationName(Nation.AUSTRALIA, "AND", "Anderson"));
        names.add(new NationName(Nation.AUSTRALIA, "DEN", "Dennett"));
        names.add(new NationName(Nation.AUSTRALIA, "DYR", "Dyer"));
        names.add(new NationName(Nation.AUSTRALIA, "PAL", "Palmer"));
        names.add(new NationName(Nation.AUSTRALIA, "WAS", "Walsh"));
        names.add(new NationName(Nation.AUSTRALIA, "RUS", "Russell"));
        names.add(new NationName(Nation.AUSTRALIA, "SHA", "Sharp"));
        names.add(new NationName(Nation.AUSTRALIA, "BAN", "Banks"));

        names.add(new NationName(Nation.AUSTRALIA, "BRI", "Briggs"));
        names.add(new NationName(Nation.AUSTRALIA, "BLA", "Black"));
        names.add(new NationName(Nation.AUSTRALIA, "WOL", "Wolters"));
        names.add(new NationName(Nation.AUSTRALIA, "SIL", "Silva"));
        names.add(new NationName(Nation.AUSTRALIA, "KAI", "Kairys"));
        names.add(new NationName(Nation.AUSTRALIA, "SPI", "Spiteri"));
        names.add(new NationName(Nation.AUSTRALIA, "ELS", "Else"));
        names.add(new NationName(Nation.AUSTRALIA, "BUS", "Buster"));
        names.add(new NationName(Nation.AUSTRALIA, "DAN", "Dannie"));
        names.add(new NationName(Nation.AUSTRALIA, "LWS", "Lewis"));

        names.add(new NationName(Nation.AUSTRALIA, "FRD", "Frederick"));
        names.add(new NationName(Nation.AUSTRALIA, "GAZ", "Gaz"));
        names.add(new NationName(Nation.AUSTRALIA, "IRW", "Irwin"));
        names.add(new NationName(Nation.AUSTRALIA, "REY", "Reynolds"));

        /*
         * Canada
         */
        names.add(new NationName(Nation.CANADA, "WIL", "Wilson"));
        // Canada: 23 entries, indices 34 to 56. The pairs from JEN/Jenkins through AHM/Ahmed
        // repeat in the US block, and LAB, VIP and BEA repeat under France. Each copy is its own
        // entry, so a long name listed twice is twice as likely to be drawn.
        names.add(new NationName(Nation.CANADA, "PAT", "Patel"));
        names.add(new NationName(Nation.CANADA, "TAY", "Taylor"));
        names.add(new NationName(Nation.CANADA, "MOR", "Morin"));
        names.add(new NationName(Nation.CANADA, "TRE", "Trembley"));
        names.add(new NationName(Nation.CANADA, "CAM", "Campbell"));
        names.add(new NationName(Nation.CANADA, "DAV", "Davis"));
        names.add(new NationName(Nation.CANADA, "BRO", "Brown"));
        names.add(new NationName(Nation.CANADA, "JEN", "Jenkins"));
        names.add(new NationName(Nation.CANADA, "BUT", "Butler"));

        names.add(new NationName(Nation.CANADA, "FIS", "Fisher"));
        names.add(new NationName(Nation.CANADA, "LNG", "Long"));
        names.add(new NationName(Nation.CANADA, "ADA", "Adams"));
        names.add(new NationName(Nation.CANADA, "HUN", "Hunt"));
        names.add(new NationName(Nation.CANADA, "CON", "Connolly"));
        names.add(new NationName(Nation.CANADA, "ARN", "Aron"));
        names.add(new NationName(Nation.CANADA, "MUL", "Mullins"));
        names.add(new NationName(Nation.CANADA, "WRG", "Wright"));
        names.add(new NationName(Nation.CANADA, "HOL", "Holak"));
        names.add(new NationName(Nation.CANADA, "AHM", "Ahmed"));

        names.add(new NationName(Nation.CANADA, "LAB", "Labelle"));
        names.add(new NationName(Nation.CANADA, "VIP", "Vipond"));
        names.add(new NationName(Nation.CANADA, "BEA", "Beaumont"));


        /*
         * Austria
         */
        names.add(new NationName(Nation.AUSTRIA, "HUB", "Huber"));
        // Austria: 33 entries, indices 57 to 89. The Germany block repeats many of these pairs,
        // for example FRE/Freud and BHS/Behrends, each tagged with its own nation.
        names.add(new NationName(Nation.AUSTRIA, "STE", "Steiner"));
        names.add(new NationName(Nation.AUSTRIA, "SWZ", "Schwarz"));
        names.add(new NationName(Nation.AUSTRIA, "MOS", "Moser"));
        names.add(new NationName(Nation.AUSTRIA, "EDE", "Eder"));
        names.add(new NationName(Nation.AUSTRIA, "LAN", "Langer"));
        names.add(new NationName(Nation.AUSTRIA, "GRU", "Gruber"));
        names.add(new NationName(Nation.AUSTRIA, "HAA", "Haas"));
        names.add(new NationName(Nation.AUSTRIA, "FRE", "Freud"));
        names.add(new NationName(Nation.AUSTRIA, "JUN", "Jung"));

        names.add(new NationName(Nation.AUSTRIA, "HCH", "Hoch"));
        names.add(new NationName(Nation.AUSTRIA, "HER", "Hertz"));
        names.add(new NationName(Nation.AUSTRIA, "BAR", "Barth"));
        names.add(new NationName(Nation.AUSTRIA, "PFE", "Pfeffer"));
        names.add(new NationName(Nation.AUSTRIA, "RIT", "Ritter"));
        names.add(new NationName(Nation.AUSTRIA, "STR", "Strauss"));
        names.add(new NationName(Nation.AUSTRIA, "UNG", "Unger"));
        names.add(new NationName(Nation.AUSTRIA, "WIN", "Winkel"));
        names.add(new NationName(Nation.AUSTRIA, "PZG", "Penzig"));
        names.add(new NationName(Nation.AUSTRIA, "TRT", "Tritten"));

        names.add(new NationName(Nation.AUSTRIA, "SZE", "Schulze"));
        names.add(new NationName(Nation.AUSTRIA, "ALB", "Albrecht"));
        names.add(new NationName(Nation.AUSTRIA, "DHN", "Dohman"));
        names.add(new NationName(Nation.AUSTRIA, "ACH", "Achilles"));
        names.add(new NationName(Nation.AUSTRIA, "BRO", "Brose"));
        names.add(new NationName(Nation.AUSTRIA, "KON", "K\ufffdnig"));
        names.add(new NationName(Nation.AUSTRIA, "KOE", "Koenig"));
        names.add(new NationName(Nation.AUSTRIA, "KHL", "Kohl"));
        names.add(new NationName(Nation.AUSTRIA, "EBH", "Eberhardt"));
        names.add(new NationName(Nation.AUSTRIA, "LWZ", "Lewerentz"));

        names.add(new NationName(Nation.AUSTRIA, "BHS", "Behrends"));
        names.add(new NationName(Nation.AUSTRIA, "MEU", "Meulen"));
        names.add(new NationName(Nation.AUSTRIA, "GEW", "Gewessler"));


        /*
         * Britain
         */
        names.add(new NationName(Nation.BRITAIN, "DAV", "Davies"));
        // Britain: 67 entries, indices 90 to 156. It shares pairs with other nations, such as
        // PAT/Patel with Canada and ROS/Rose with the US.
        names.add(new NationName(Nation.BRITAIN, "COX", "Cox"));
        names.add(new NationName(Nation.BRITAIN, "HLD", "Holden"));
        names.add(new NationName(Nation.BRITAIN, "TRK", "Tricker"));
        names.add(new NationName(Nation.BRITAIN, "MIT", "Mitchell"));
        names.add(new NationName(Nation.BRITAIN, "PAT", "Patel"));
        names.add(new NationName(Nation.BRITAIN, "KHA", "Khan"));
        names.add(new NationName(Nation.BRITAIN, "ROS", "Rose"));
        names.add(new NationName(Nation.BRITAIN, "MAC", "MacDonald"));
        names.add(new NationName(Nation.BRITAIN, "ERL", "Earl"));

        names.add(new NationName(Nation.BRITAIN, "DIX", "Dixon"));
        names.add(new NationName(Nation.BRITAIN, "HAR", "Harvey"));
        names.add(new NationName(Nation.BRITAIN, "PRI", "Price"));
        names.add(new NationName(Nation.BRITAIN, "WAT", "Watson"));
        names.add(new NationName(Nation.BRITAIN, "HUN", "Hunt"));
        names.add(new NationName(Nation.BRITAIN, "KNI", "Knight"));
        names.add(new NationName(Nation.BRITAIN, "RUS", "Russell"));
        names.add(new NationName(Nation.BRITAIN, "SHA", "Sharp"));
        names.add(new NationName(Nation.BRITAIN, "BAN", "Banks"));
        names.add(new NationName(Nation.BRITAIN, "BRI", "Briggs"));

        names.add(new NationName(Nation.BRITAIN, "BLA", "Black"));
        names.add(new NationName(Nation.BRITAIN, "SLA", "Slade"));
        names.add(new NationName(Nation.BRITAIN, "KEN", "Kent"));
        names.add(new NationName(Nation.BRITAIN, "JOR", "Jordan"));
        names.add(new NationName(Nation.BRITAIN, "MOO", "Moore"));
        names.add(new NationName(Nation.BRITAIN, "NIH", "Nichols"));
        names.add(new NationName(Nation.BRITAIN, "POP", "Pope"));
        names.add(new NationName(Nation.BRITAIN, "MAT", "Mathers"));
        names.add(new NationName(Nation.BRITAIN, "STF", "Stafford"));
        names.add(new NationName(Nation.BRITAIN, "BRK", "Brooks"));


        // The Britain block carries on here. Blank lines between groups do not affect the order,
        // so this entry directly follows BRK/Brooks.
        names.add(new NationName(Nation.BRITAIN, "SMP", "Simpson"));
        names.add(new NationName(Nation.BRITAIN, "HMD", "Hameldon"));
        names.add(new NationName(Nation.BRITAIN, "GDE", "Goode"));
        names.add(new NationName(Nation.BRITAIN, "CHM", "Chamberlain"));
        names.add(new NationName(Nation.BRITAIN, "THT", "Thatcher"));
        names.add(new NationName(Nation.BRITAIN, "FRK", "Frank"));
        names.add(new NationName(Nation.BRITAIN, "SCT", "Scott"));
        names.add(new NationName(Nation.BRITAIN, "HIB", "Hibberd"));
        names.add(new NationName(Nation.BRITAIN, "JKS", "Jackson"));
        names.add(new NationName(Nation.BRITAIN, "HAL", "Hallam"));

        names.add(new NationName(Nation.BRITAIN, "FRA", "Fraser"));
        names.add(new NationName(Nation.BRITAIN, "CTB", "Cuthbertson"));
        names.add(new NationName(Nation.BRITAIN, "BRE", "Brewer"));
        names.add(new NationName(Nation.BRITAIN, "GRI", "Gribbon"));
        names.add(new NationName(Nation.BRITAIN, "MUR", "Murrin"));
        names.add(new NationName(Nation.BRITAIN, "GST", "Guest"));
        names.add(new NationName(Nation.BRITAIN, "MSN", "Morrison"));
        names.add(new NationName(Nation.BRITAIN, "MAY", "Mayes"));
        names.add(new NationName(Nation.BRITAIN, "GRA", "Graham"));
        names.add(new NationName(Nation.BRITAIN, "HOR", "Horton"));

        names.add(new NationName(Nation.BRITAIN, "DUD", "Dudley"));
        names.add(new NationName(Nation.BRITAIN, "THR", "Thraves"));
        names.add(new NationName(Nation.BRITAIN, "BUK", "Buckle"));
        names.add(new NationName(Nation.BRITAIN, "CHB", "Chambers"));
        names.add(new NationName(Nation.BRITAIN, "LNS", "Linsdell"));
        names.add(new NationName(Nation.BRITAIN, "BUR", "Burr"));
        names.add(new NationName(Nation.BRITAIN, "FRT", "Frost"));
        names.add(new NationName(Nation.BRITAIN, "FLD", "Field"));
        names.add(new NationName(Nation.BRITAIN, "OXL", "Oxley"));
        names.add(new NationName(Nation.BRITAIN, "STR", "Strachan"));

        names.add(new NationName(Nation.BRITAIN, "CAR", "Cary"));
        names.add(new NationName(Nation.BRITAIN, "NOR", "Norm"));
        names.add(new NationName(Nation.BRITAIN, "GAL", "Gallagher"));
        names.add(new NationName(Nation.BRITAIN, "ELD", "Eldon"));
        names.add(new NationName(Nation.BRITAIN, "DOW", "Downard"));
        names.add(new NationName(Nation.BRITAIN, "HLL", "Hall"));
        names.add(new NationName(Nation.BRITAIN, "FLY", "Finley"));

        /*
         * Germany
         */
        names.add(new NationName(Nation.GERMANY, "SCN", "Schneider"));
        // Germany: 60 entries, indices 157 to 216. The same short name can stand for different
        // long names in different nations, as with BEC here and under Hungary.
        names.add(new NationName(Nation.GERMANY, "WAG", "Wagner"));
        names.add(new NationName(Nation.GERMANY, "BEC", "Becker"));
        names.add(new NationName(Nation.GERMANY, "WEB", "Weber"));
        names.add(new NationName(Nation.GERMANY, "SHZ", "Schulz"));
        names.add(new NationName(Nation.GERMANY, "FIS", "Fischer"));
        names.add(new NationName(Nation.GERMANY, "LUS", "Lustenberg"));
        names.add(new NationName(Nation.GERMANY, "KIE", "Kielholz"));
        names.add(new NationName(Nation.GERMANY, "VIL", "Villiger"));
        names.add(new NationName(Nation.GERMANY, "WYS", "Wyss"));

        names.add(new NationName(Nation.GERMANY, "YOD", "Yoder"));
        names.add(new NationName(Nation.GERMANY, "FRE", "Freud"));
        names.add(new NationName(Nation.GERMANY, "JUN", "Jung"));
        names.add(new NationName(Nation.GERMANY, "HCH", "Hoch"));
        names.add(new NationName(Nation.GERMANY, "HER", "Hertz"));
        names.add(new NationName(Nation.GERMANY, "BAR", "Barth"));
        names.add(new NationName(Nation.GERMANY, "PFE", "Pfeffer"));
        names.add(new NationName(Nation.GERMANY, "RIT", "Ritter"));
        names.add(new NationName(Nation.GERMANY, "STR", "Strauss"));
        names.add(new NationName(Nation.GERMANY, "UNG", "Unger"));

        names.add(new NationName(Nation.GERMANY, "WIN", "Winkel"));
        names.add(new NationName(Nation.GERMANY, "PZG", "Penzig"));
        names.add(new NationName(Nation.GERMANY, "TRT", "Tritten"));
        names.add(new NationName(Nation.GERMANY, "SZE", "Schulze"));
        names.add(new NationName(Nation.GERMANY, "ALB", "Albrecht"));
        names.add(new NationName(Nation.GERMANY, "DHN", "Dohman"));
        names.add(new NationName(Nation.GERMANY, "ACH", "Achilles"));
        names.add(new NationName(Nation.GERMANY, "BRO", "Brose"));
        names.add(new NationName(Nation.GERMANY, "KON", "Konig"));
        names.add(new NationName(Nation.GERMANY, "KOE", "Koenig"));

        names.add(new NationName(Nation.GERMANY, "KHL", "Kohl"));
        names.add(new NationName(Nation.GERMANY, "EBH", "Eberhardt"));
        names.add(new NationName(Nation.GERMANY, "LWZ", "Lewerentz"));
        names.add(new NationName(Nation.GERMANY, "BHS", "Behrends"));
        names.add(new NationName(Nation.GERMANY, "CZE", "Czernik"));
        names.add(new NationName(Nation.GERMANY, "KVT", "Kindsvater"));
        names.add(new NationName(Nation.GERMANY, "KRO", "Krohn"));
        names.add(new NationName(Nation.GERMANY, "BUU", "Buurlage"));
        names.add(new NationName(Nation.GERMANY, "MSZ", "Miszczak"));
        names.add(new NationName(Nation.GERMANY, "PAR", "Pardela"));

        names.add(new NationName(Nation.GERMANY, "PET", "Peters"));
        names.add(new NationName(Nation.GERMANY, "DAK", "Dakic"));
        names.add(new NationName(Nation.GERMANY, "PED", "Pedrick"));
        names.add(new NationName(Nation.GERMANY, "SNT", "Sant"));
        names.add(new NationName(Nation.GERMANY, "ZND", "Zanden"));
        names.add(new NationName(Nation.GERMANY, "SZI", "Szislowski"));
        names.add(new NationName(Nation.GERMANY, "WST", "West"));
        names.add(new NationName(Nation.GERMANY, "SAL", "Saller"));
        names.add(new NationName(Nation.GERMANY, "FLE", "Fleischer"));
        names.add(new NationName(Nation.GERMANY, "MES", "Messner"));

        names.add(new NationName(Nation.GERMANY, "KRE", "Krebs"));
        names.add(new NationName(Nation.GERMANY, "RSN", "Rosenfeld"));
        names.add(new NationName(Nation.GERMANY, "MEH", "Meinhardt"));
        names.add(new NationName(Nation.GERMANY, "KNO", "Knopf"));
        names.add(new NationName(Nation.GERMANY, "LAW", "Lawrenz"));
        names.add(new NationName(Nation.GERMANY, "GER", "Gerst"));
        names.add(new NationName(Nation.GERMANY, "ADL", "Adler"));
        names.add(new NationName(Nation.GERMANY, "URB", "Urbainsky"));
        names.add(new NationName(Nation.GERMANY, "KUN", "Kunick"));
        names.add(new NationName(Nation.GERMANY, "GRS", "Gross"));

        /*
         * Italy
         */
        names.add(new NationName(Nation.ITALY, "ROS", "Rossi"));
        // Italy: 58 entries, indices 217 to 274. Its ROS/Rossi shares a short name with Britain's
        // ROS/Rose, so a short name alone does not identify an entry.
        names.add(new NationName(Nation.ITALY, "ROM", "Romano"));
        names.add(new NationName(Nation.ITALY, "MAN", "Mancini"));
        names.add(new NationName(Nation.ITALY, "MOR", "Moretti"));
        names.add(new NationName(Nation.ITALY, "RIZ", "Rizzo"));
        names.add(new NationName(Nation.ITALY, "DEL", "De Luca"));
        names.add(new NationName(Nation.ITALY, "MAT", "Matto"));
        names.add(new NationName(Nation.ITALY, "MAO", "Maturo"));
        names.add(new NationName(Nation.ITALY, "DIM", "Di Mario"));
        names.add(new NationName(Nation.ITALY, "DAU", "D'Auria"));

        names.add(new NationName(Nation.ITALY, "VIT", "Vitolo"));
        names.add(new NationName(Nation.ITALY, "ZOL", "Zolezzi"));
        names.add(new NationName(Nation.ITALY, "ZUN", "Zunino"));
        names.add(new NationName(Nation.ITALY, "NCS", "Nicosia"));
        names.add(new NationName(Nation.ITALY, "CAV", "Cavaleri"));
        names.add(new NationName(Nation.ITALY, "BON", "Bonaccorsi"));
        names.add(new NationName(Nation.ITALY, "RGN", "Romagnoli"));
        names.add(new NationName(Nation.ITALY, "SAM", "Samperi"));
        names.add(new NationName(Nation.ITALY, "GIR", "Giraldo"));
        names.add(new NationName(Nation.ITALY, "IMP", "Impellizzeri"));

        names.add(new NationName(Nation.ITALY, "RIN", "Rinaldi"));
        names.add(new NationName(Nation.ITALY, "SCR", "Sciarra"));
        names.add(new NationName(Nation.ITALY, "CVL", "Cavalcante"));
        names.add(new NationName(Nation.ITALY, "ANI", "Alinari"));
        names.add(new NationName(Nation.ITALY, "CRN", "Corna"));
        names.add(new NationName(Nation.ITALY, "NEN", "Nenci"));
        names.add(new NationName(Nation.ITALY, "TIR", "Tiraboschi"));
        names.add(new NationName(Nation.ITALY, "TAM", "Tamaro"));
        names.add(new NationName(Nation.ITALY, "COT", "Costantini"));
        names.add(new NationName(Nation.ITALY, "CAO", "Castro"));

        names.add(new NationName(Nation.ITALY, "FIE", "Fierro"));
        names.add(new NationName(Nation.ITALY, "DEF", "De Felice"));
        names.add(new NationName(Nation.ITALY, "AGR", "Agresta"));
        names.add(new NationName(Nation.ITALY, "GRX", "Girex"));
        names.add(new NationName(Nation.ITALY, "GUA", "Guarna"));
        names.add(new NationName(Nation.ITALY, "MES", "Messina"));
        names.add(new NationName(Nation.ITALY, "TUR", "Turrini"));
        names.add(new NationName(Nation.ITALY, "CTO", "Costantino"));
        names.add(new NationName(Nation.ITALY, "LAM", "Lames"));
        names.add(new NationName(Nation.ITALY, "GBO", "Garbo"));

        names.add(new NationName(Nation.ITALY, "NIL", "Nicolai"));
        names.add(new NationName(Nation.ITALY, "ALB", "Albrici"));
        names.add(new NationName(Nation.ITALY, "CON", "Conti"));
        names.add(new NationName(Nation.ITALY, "COI", "Coiro"));
        names.add(new NationName(Nation.ITALY, "NIC", "Nicodemo"));
        names.add(new NationName(Nation.ITALY, "TOR", "Torin"));
        names.add(new NationName(Nation.ITALY, "SEB", "Sebastiani"));
        names.add(new NationName(Nation.ITALY, "ABR", "Abramo"));
        names.add(new NationName(Nation.ITALY, "GAL", "Gallo"));
        names.add(new NationName(Nation.ITALY, "GRI", "Grillo"));

        names.add(new NationName(Nation.ITALY, "BER", "Berlusconi"));
        names.add(new NationName(Nation.ITALY, "RAT", "Ratti"));
        names.add(new NationName(Nation.ITALY, "GHE", "Gherardelli"));
        names.add(new NationName(Nation.ITALY, "CPP", "Cappelli"));
        names.add(new NationName(Nation.ITALY, "MAI", "Maisto"));
        names.add(new NationName(Nation.ITALY, "COR", "Corini"));
        names.add(new NationName(Nation.ITALY, "EST", "Esteban"));
        names.add(new NationName(Nation.ITALY, "BIA", "Biasiato"));


        /*
         * Japan
         */
        names.add(new NationName(Nation.JAPAN, "WAT", "Watanabe"));
        // Japan: 18 entries, indices 275 to 292. WAT/Watanabe shares its short name with Britain's
        // WAT/Watson and Thailand's WAT/Wattana.
        names.add(new NationName(Nation.JAPAN, "KAO", "Kato"));
        names.add(new NationName(Nation.JAPAN, "INO", "Inoue"));
        names.add(new NationName(Nation.JAPAN, "KNO", "Kono"));
        names.add(new NationName(Nation.JAPAN, "AOK", "Aoki"));
        names.add(new NationName(Nation.JAPAN, "HAG", "Hagiwara"));
        names.add(new NationName(Nation.JAPAN, "NIS", "Nishiyama"));
        names.add(new NationName(Nation.JAPAN, "SHO", "Shimabukuro"));
        names.add(new NationName(Nation.JAPAN, "SHA", "Shibuya"));
        names.add(new NationName(Nation.JAPAN, "YOS", "Yoshida"));

        names.add(new NationName(Nation.JAPAN, "MOT", "Moto"));
        names.add(new NationName(Nation.JAPAN, "MSH", "Matsushita"));
        names.add(new NationName(Nation.JAPAN, "MIZ", "Mizushima"));
        names.add(new NationName(Nation.JAPAN, "HKI", "Hamasaki"));
        names.add(new NationName(Nation.JAPAN, "MIY", "Miyamoto"));
        names.add(new NationName(Nation.JAPAN, "UED", "Ueda"));
        names.add(new NationName(Nation.JAPAN, "TSK", "Tsukuda"));
        names.add(new NationName(Nation.JAPAN, "TSH", "Ishikawa"));

        /*
         * Russia
         */
        names.add(new NationName(Nation.RUSSIA, "IVA", "Ivanov"));
        // Russia: 22 entries, indices 293 to 314. The short name MAT occurs under five nations
        // with five long names: this Matveev, Britain's Mathers, Italy's Matto, Brazil's Matos and
        // Finland's Mattila.
        names.add(new NationName(Nation.RUSSIA, "SMR", "Smirnov"));
        names.add(new NationName(Nation.RUSSIA, "VOL", "Volkov"));
        names.add(new NationName(Nation.RUSSIA, "PAS", "Pasternak"));
        names.add(new NationName(Nation.RUSSIA, "ZOL", "Zolnerowich"));
        names.add(new NationName(Nation.RUSSIA, "ALK", "Alkaev"));
        names.add(new NationName(Nation.RUSSIA, "KRU", "Krupin"));
        names.add(new NationName(Nation.RUSSIA, "MAT", "Matveev"));
        names.add(new NationName(Nation.RUSSIA, "ORL", "Orlov"));
        names.add(new NationName(Nation.RUSSIA, "LAG", "Lagunov"));

        names.add(new NationName(Nation.RUSSIA, "FYO", "Fyodorov"));
        names.add(new NationName(Nation.RUSSIA, "FIL", "Filipov"));
        names.add(new NationName(Nation.RUSSIA, "MAV", "Maksimov"));
        names.add(new NationName(Nation.RUSSIA, "PLZ", "Polzin"));
        names.add(new NationName(Nation.RUSSIA, "KOZ", "Kozlov"));
        names.add(new NationName(Nation.RUSSIA, "PAV", "Pavlov"));
        names.add(new NationName(Nation.RUSSIA, "GEO", "Georgijevic"));
        names.add(new NationName(Nation.RUSSIA, "PAL", "Pal"));
        names.add(new NationName(Nation.RUSSIA, "CTL", "Citil"));
        names.add(new NationName(Nation.RUSSIA, "ARI", "Ariciu"));

        names.add(new NationName(Nation.RUSSIA, "KOR", "Kornienko"));
        names.add(new NationName(Nation.RUSSIA, "MOZ", "Mozalevsky"));

        /*
         * US
         */
        names.add(new NationName(Nation.US, "JOH", "Johnson"));
        // US: 26 entries, indices 315 to 340, many of them shared with Canada.
        names.add(new NationName(Nation.US, "MIL", "Miller"));
        names.add(new NationName(Nation.US, "ROD", "Rodriguez"));
        names.add(new NationName(Nation.US, "ROS", "Rose"));
        names.add(new NationName(Nation.US, "DAV", "Davis"));
        names.add(new NationName(Nation.US, "BRO", "Brown"));
        names.add(new NationName(Nation.US, "JEN", "Jenkins"));
        names.add(new NationName(Nation.US, "BUT", "Butler"));
        names.add(new NationName(Nation.US, "FIS", "Fisher"));
        names.add(new NationName(Nation.US, "BAL", "Baldwin"));

        names.add(new NationName(Nation.US, "LID", "Lindsey"));
        names.add(new NationName(Nation.US, "SUT", "Sutton"));
        names.add(new NationName(Nation.US, "HOO", "Hooper"));
        names.add(new NationName(Nation.US, "LNG", "Long"));
        names.add(new NationName(Nation.US, "ADA", "Adams"));
        names.add(new NationName(Nation.US, "HUN", "Hunt"));
        names.add(new NationName(Nation.US, "CON", "Connolly"));
        names.add(new NationName(Nation.US, "ARN", "Aron"));
        names.add(new NationName(Nation.US, "MUL", "Mullins"));
        names.add(new NationName(Nation.US, "WRG", "Wright"));

        names.add(new NationName(Nation.US, "HOL", "Holak"));
        names.add(new NationName(Nation.US, "AHM", "Ahmed"));
        names.add(new NationName(Nation.US, "RAM", "Ramone"));
        names.add(new NationName(Nation.US, "BRK", "Brooks"));
        names.add(new NationName(Nation.US, "SMH", "Smith"));
        names.add(new NationName(Nation.US, "GUT", "Gutowski"));

        /*
         * Brazil
         */
        names.add(new NationName(Nation.BRAZIL, "SIL", "Silva"));
        // Brazil: 45 entries, indices 341 to 385. The pairs from GRA/Guerra to PIN/Pinto reappear
        // under Portugal.
        names.add(new NationName(Nation.BRAZIL, "LIM", "Lima"));
        names.add(new NationName(Nation.BRAZIL, "MAR", "Martins"));
        names.add(new NationName(Nation.BRAZIL, "RIB", "Ribeiro"));
        names.add(new NationName(Nation.BRAZIL, "SOU", "Sousa"));
        names.add(new NationName(Nation.BRAZIL, "ROC", "Rocha"));
        names.add(new NationName(Nation.BRAZIL, "MOT", "Montes"));
        names.add(new NationName(Nation.BRAZIL, "DIA", "Dias"));
        names.add(new NationName(Nation.BRAZIL, "CLA", "Claudio"));
        names.add(new NationName(Nation.BRAZIL, "AVI", "Avilla"));

        names.add(new NationName(Nation.BRAZIL, "CUS", "Custodio"));
        names.add(new NationName(Nation.BRAZIL, "FEL", "Felix"));
        names.add(new NationName(Nation.BRAZIL, "LEO", "Leonardo"));
        names.add(new NationName(Nation.BRAZIL, "NAV", "Navarra"));
        names.add(new NationName(Nation.BRAZIL, "ORT", "Orta"));
        names.add(new NationName(Nation.BRAZIL, "PAR", "Parreira"));
        names.add(new NationName(Nation.BRAZIL, "PIT", "Pita"));
        names.add(new NationName(Nation.BRAZIL, "MEN", "Mendes"));
        names.add(new NationName(Nation.BRAZIL, "LOB", "Lobo"));
        names.add(new NationName(Nation.BRAZIL, "CRE", "Crespo"));

        names.add(new NationName(Nation.BRAZIL, "SOA", "Soares"));
        names.add(new NationName(Nation.BRAZIL, "FRO", "Ferro"));
        names.add(new NationName(Nation.BRAZIL, "SAN", "Santiago"));
        names.add(new NationName(Nation.BRAZIL, "ROS", "Rosario"));
        names.add(new NationName(Nation.BRAZIL, "MAT", "Matos"));
        names.add(new NationName(Nation.BRAZIL, "GOM", "Gomes"));
        names.add(new NationName(Nation.BRAZIL, "EST", "Est\ufffdves"));
        names.add(new NationName(Nation.BRAZIL, "DEL", "Delgado"));
        names.add(new NationName(Nation.BRAZIL, "GAS", "Gaspar"));
        names.add(new NationName(Nation.BRAZIL, "SLV", "Silveira"));

        names.add(new NationName(Nation.BRAZIL, "ARA", "Ara\ufffdjo"));
        names.add(new NationName(Nation.BRAZIL, "QUI", "Quintella"));
        names.add(new NationName(Nation.BRAZIL, "ECK", "Eckert"));
        names.add(new NationName(Nation.BRAZIL, "NAS", "Nascimento"));
        names.add(new NationName(Nation.BRAZIL, "MDI", "Madeira"));
        names.add(new NationName(Nation.BRAZIL, "LEA", "Leal"));
        names.add(new NationName(Nation.BRAZIL, "CTM", "Cantarim"));
        names.add(new NationName(Nation.BRAZIL, "GRA", "Guerra"));
        names.add(new NationName(Nation.BRAZIL, "RAM", "Ramires"));
        names.add(new NationName(Nation.BRAZIL, "LOP", "Lopes"));

        names.add(new NationName(Nation.BRAZIL, "VGS", "Vargas"));
        names.add(new NationName(Nation.BRAZIL, "CHA", "Chaves"));
        names.add(new NationName(Nation.BRAZIL, "ALM", "Almeida"));
        names.add(new NationName(Nation.BRAZIL, "PIN", "Pinto"));
        names.add(new NationName(Nation.BRAZIL, "WAL", "Walkito"));

        /*
         * France
         */
        names.add(new NationName(Nation.FRANCE, "ROB", "Robert"));
        // France: 35 entries, indices 386 to 420. Six of its pairs, from TRO to PGE, reappear
        // under Belgium.
        names.add(new NationName(Nation.FRANCE, "PET", "Petit"));
        names.add(new NationName(Nation.FRANCE, "SIM", "Simon"));
        names.add(new NationName(Nation.FRANCE, "ROX", "Roux"));
        names.add(new NationName(Nation.FRANCE, "BON", "Bonnet"));
        names.add(new NationName(Nation.FRANCE, "BEL", "Belrose"));
        names.add(new NationName(Nation.FRANCE, "DUB", "Dubois"));
        names.add(new NationName(Nation.FRANCE, "LAB", "Labelle"));
        names.add(new NationName(Nation.FRANCE, "VIP", "Vipond"));
        names.add(new NationName(Nation.FRANCE, "BEA", "Beaumont"));

        names.add(new NationName(Nation.FRANCE, "LAM", "Lamar"));
        names.add(new NationName(Nation.FRANCE, "POR", "Porcher"));
        names.add(new NationName(Nation.FRANCE, "LAV", "Lavigne"));
        names.add(new NationName(Nation.FRANCE, "SAU", "Sauvage"));
        names.add(new NationName(Nation.FRANCE, "TOM", "Thomas"));
        names.add(new NationName(Nation.FRANCE, "SAV", "Savatier"));
        names.add(new NationName(Nation.FRANCE, "GAR", "Gardinier"));
        names.add(new NationName(Nation.FRANCE, "CLM", "Clement"));
        names.add(new NationName(Nation.FRANCE, "ROI", "Roinel"));
        names.add(new NationName(Nation.FRANCE, "BAT", "Battaglia"));

        names.add(new NationName(Nation.FRANCE, "TRO", "Trolong"));
        names.add(new NationName(Nation.FRANCE, "VIL", "Villet"));
        names.add(new NationName(Nation.FRANCE, "MAS", "Massot"));
        names.add(new NationName(Nation.FRANCE, "FRT", "Fortier"));
        names.add(new NationName(Nation.FRANCE, "BNF", "Bonfils"));
        names.add(new NationName(Nation.FRANCE, "PGE", "Page"));
        names.add(new NationName(Nation.FRANCE, "TSE", "Tasse"));
        names.add(new NationName(Nation.FRANCE, "OLV", "Olivier"));
        names.add(new NationName(Nation.FRANCE, "DEN", "Deniel"));
        names.add(new NationName(Nation.FRANCE, "DRT", "Durant"));

        names.add(new NationName(Nation.FRANCE, "LYN", "Lyon"));
        names.add(new NationName(Nation.FRANCE, "CLV", "Calvin"));
        names.add(new NationName(Nation.FRANCE, "PIE", "Pierre"));
        names.add(new NationName(Nation.FRANCE, "FTA", "Fontaine"));
        names.add(new NationName(Nation.FRANCE, "PRI", "Prigent"));

        /*
         * Sweden
         */
        names.add(new NationName(Nation.SWEDEN, "AND", "Andersson"));
        // Sweden: 18 entries, indices 421 to 438. DHL/Dahl also appears under Denmark.
        names.add(new NationName(Nation.SWEDEN, "KAR", "Karlsson"));
        names.add(new NationName(Nation.SWEDEN, "LAR", "Larsson"));
        names.add(new NationName(Nation.SWEDEN, "JAK", "Jakobsson"));
        names.add(new NationName(Nation.SWEDEN, "LIN", "Lindberg"));
        names.add(new NationName(Nation.SWEDEN, "EDE", "Edelberg"));
        names.add(new NationName(Nation.SWEDEN, "CLA", "Classon"));
        names.add(new NationName(Nation.SWEDEN, "ELL", "Ellstrom"));
        names.add(new NationName(Nation.SWEDEN, "HOG", "Hogland"));
        names.add(new NationName(Nation.SWEDEN, "HOL", "Holmstrom"));

        names.add(new NationName(Nation.SWEDEN, "SET", "Setterberg"));
        names.add(new NationName(Nation.SWEDEN, "ARO", "Aronsson"));
        names.add(new NationName(Nation.SWEDEN, "FDT", "Feldt"));
        names.add(new NationName(Nation.SWEDEN, "WTB", "Westerberg"));
        names.add(new NationName(Nation.SWEDEN, "GRS", "Goransson"));
        names.add(new NationName(Nation.SWEDEN, "NOR", "Norling"));
        names.add(new NationName(Nation.SWEDEN, "WLT", "Waltersson"));
        names.add(new NationName(Nation.SWEDEN, "DHL", "Dahl"));

        /*
         * Finland
         */
        names.add(new NationName(Nation.FINLAND, "KOR", "Korhonen"));
        // Finland: 28 entries, indices 439 to 466.
        names.add(new NationName(Nation.FINLAND, "LAI", "Laine"));
        names.add(new NationName(Nation.FINLAND, "NIE", "Niemi"));
        names.add(new NationName(Nation.FINLAND, "HKK", "Heikkila"));
        names.add(new NationName(Nation.FINLAND, "MAT", "Mattila"));
        names.add(new NationName(Nation.FINLAND, "RAN", "Rantanen"));
        names.add(new NationName(Nation.FINLAND, "KIV", "Kivi"));
        names.add(new NationName(Nation.FINLAND, "MIK", "Mikkonen"));
        names.add(new NationName(Nation.FINLAND, "MAL", "Malinen"));
        names.add(new NationName(Nation.FINLAND, "OLL", "Ollila"));

        names.add(new NationName(Nation.FINLAND, "PAA", "Paananen"));
        names.add(new NationName(Nation.FINLAND, "KAR", "Karttunen"));
        names.add(new NationName(Nation.FINLAND, "LEH", "Lehti"));
        names.add(new NationName(Nation.FINLAND, "PAJ", "Pajari"));
        names.add(new NationName(Nation.FINLAND, "NIK", "Nikula"));
        names.add(new NationName(Nation.FINLAND, "AAL", "Aalto"));
        names.add(new NationName(Nation.FINLAND, "JOK", "Jokinen"));
        names.add(new NationName(Nation.FINLAND, "PEU", "Peura"));
        names.add(new NationName(Nation.FINLAND, "ERO", "Erola"));
        names.add(new NationName(Nation.FINLAND, "MOL", "Molloy"));

        names.add(new NationName(Nation.FINLAND, "JKA", "Jokela"));
        names.add(new NationName(Nation.FINLAND, "PKK", "Pekkanen"));
        names.add(new NationName(Nation.FINLAND, "LKK", "Laakkonen"));
        names.add(new NationName(Nation.FINLAND, "MST", "Mustonen"));
        names.add(new NationName(Nation.FINLAND, "RTA", "Ranta"));
        names.add(new NationName(Nation.FINLAND, "JRV", "Jarvinen"));
        names.add(new NationName(Nation.FINLAND, "RAU", "Rautio"));
        names.add(new NationName(Nation.FINLAND, "HEI", "Heikki"));


        /*
         * Mexico
         */
        names.add(new NationName(Nation.MEXICO, "GON", "Gonzalez"));
        // Mexico: 25 entries, indices 467 to 491. Many pairs repeat under Spain, such as LEO/Leon
        // and IBA/Ibanez.
        names.add(new NationName(Nation.MEXICO, "FLO", "Flores"));
        names.add(new NationName(Nation.MEXICO, "SAN", "Sanchez"));
        names.add(new NationName(Nation.MEXICO, "RAM", "Ramirez"));
        names.add(new NationName(Nation.MEXICO, "CAL", "Casales"));
        names.add(new NationName(Nation.MEXICO, "PEL", "Pelaez"));
        names.add(new NationName(Nation.MEXICO, "AIZ", "Aiza"));
        names.add(new NationName(Nation.MEXICO, "ACO", "Acosta"));
        names.add(new NationName(Nation.MEXICO, "BEN", "Benitez"));
        names.add(new NationName(Nation.MEXICO, "ASI", "Asis"));

        names.add(new NationName(Nation.MEXICO, "STN", "Santana"));
        names.add(new NationName(Nation.MEXICO, "VQZ", "Velazquez"));
        names.add(new NationName(Nation.MEXICO, "FON", "Fonseca"));
        names.add(new NationName(Nation.MEXICO, "LEO", "Leon"));
        names.add(new NationName(Nation.MEXICO, "SAL", "Salas"));
        names.add(new NationName(Nation.MEXICO, "SOT", "Soto"));
        names.add(new NationName(Nation.MEXICO, "PEN", "Pena"));
        names.add(new NationName(Nation.MEXICO, "RIO", "Rios"));
        names.add(new NationName(Nation.MEXICO, "VEG", "Vega"));
        names.add(new NationName(Nation.MEXICO, "JIM", "Jimenez"));

        names.add(new NationName(Nation.MEXICO, "VAR", "Vargas"));
        names.add(new NationName(Nation.MEXICO, "CAS", "Castro"));
        names.add(new NationName(Nation.MEXICO, "CRU", "Cruz"));
        names.add(new NationName(Nation.MEXICO, "REY", "Reyes"));
        names.add(new NationName(Nation.MEXICO, "IBA", "Ibanez"));

        /*
         * Spain
         */
        names.add(new NationName(Nation.SPAIN, "LEO", "Leon"));
        // Spain: 76 entries, indices 492 to 567, the largest block. A uniform draw lands on a
        // Spain entry 76 times in 715 on average, about 10.6 percent.
        names.add(new NationName(Nation.SPAIN, "SAL", "Salas"));
        names.add(new NationName(Nation.SPAIN, "SOT", "Soto"));
        names.add(new NationName(Nation.SPAIN, "PEN", "Pena"));
        names.add(new NationName(Nation.SPAIN, "DON", "Donachy"));
        names.add(new NationName(Nation.SPAIN, "FER", "Fernandez"));
        names.add(new NationName(Nation.SPAIN, "LOP", "Lopez"));
        names.add(new NationName(Nation.SPAIN, "GAR", "Garcia"));
        names.add(new NationName(Nation.SPAIN, "ORT", "Ortiz"));
        names.add(new NationName(Nation.SPAIN, "TOR", "Torres"));

        names.add(new NationName(Nation.SPAIN, "MOS", "Morales"));
        names.add(new NationName(Nation.SPAIN, "MUN", "Munoz"));
        names.add(new NationName(Nation.SPAIN, "SNZ", "Sanz"));
        names.add(new NationName(Nation.SPAIN, "MOL", "Molina"));
        names.add(new NationName(Nation.SPAIN, "FUE", "Fuentes"));
        names.add(new NationName(Nation.SPAIN, "RIO", "Rios"));
        names.add(new NationName(Nation.SPAIN, "VEG", "Vega"));
        names.add(new NationName(Nation.SPAIN, "JIM", "Jimenez"));
        names.add(new NationName(Nation.SPAIN, "VAR", "Vargas"));
        names.add(new NationName(Nation.SPAIN, "CAS", "Castro"));

        names.add(new NationName(Nation.SPAIN, "CRU", "Cruz"));
        names.add(new NationName(Nation.SPAIN, "REY", "Reyes"));
        // SAZ/Sanchez here, while Mexico lists SAN/Sanchez and this block later lists SAN/Santana.
        // Short names are not keys, either across nations or between spellings of one long name.
        names.add(new NationName(Nation.SPAIN, "SAZ", "Sanchez"));
        names.add(new NationName(Nation.SPAIN, "IBA", "Ibanez"));
        names.add(new NationName(Nation.SPAIN, "ORE", "Ortega"));
        names.add(new NationName(Nation.SPAIN, "BAR", "Barros"));
        names.add(new NationName(Nation.SPAIN, "CRE", "Crespo"));
        names.add(new NationName(Nation.SPAIN, "VEL", "Vela"));
        names.add(new NationName(Nation.SPAIN, "CAB", "Cabrera"));
        names.add(new NationName(Nation.SPAIN, "BEN", "Bengochea"));

        names.add(new NationName(Nation.SPAIN, "RAM", "Ramirez"));
        names.add(new NationName(Nation.SPAIN, "PEL", "Pelaez"));
        names.add(new NationName(Nation.SPAIN, "AIZ", "Aiza"));
        names.add(new NationName(Nation.SPAIN, "ACO", "Acosta"));
        names.add(new NationName(Nation.SPAIN, "BEZ", "Benitez"));
        names.add(new NationName(Nation.SPAIN, "ASI", "Asis"));
        names.add(new NationName(Nation.SPAIN, "VQZ", "Velazquez"));
        names.add(new NationName(Nation.SPAIN, "FON", "Fonseca"));
        names.add(new NationName(Nation.SPAIN, "NIC", "Nicolas"));
        names.add(new NationName(Nation.SPAIN, "MOR", "Morgan"));

        names.add(new NationName(Nation.SPAIN, "COT", "Cotta"));
        names.add(new NationName(Nation.SPAIN, "FRZ", "Florez"));
        names.add(new NationName(Nation.SPAIN, "MAJ", "Majstrovic"));
        names.add(new NationName(Nation.SPAIN, "CES", "Cesar"));
        names.add(new NationName(Nation.SPAIN, "ROI", "Roige"));
        names.add(new NationName(Nation.SPAIN, "ANG", "Angosto"));
        names.add(new NationName(Nation.SPAIN, "CBO", "Cabello"));
        names.add(new NationName(Nation.SPAIN, "OLA", "Orellana"));
        names.add(new NationName(Nation.SPAIN, "LOS", "Losa"));
        names.add(new NationName(Nation.SPAIN, "POR", "Porras"));

        names.add(new NationName(Nation.SPAIN, "BND", "Banderas"));
        names.add(new NationName(Nation.SPAIN, "NAC", "Nacho"));
        names.add(new NationName(Nation.SPAIN, "CRD", "Cardozo"));
        names.add(new NationName(Nation.SPAIN, "ROS", "Rosales"));
        names.add(new NationName(Nation.SPAIN, "CLS", "Casales"));
        names.add(new NationName(Nation.SPAIN, "VRA", "Varela"));
        names.add(new NationName(Nation.SPAIN, "SAN", "Santana"));
        names.add(new NationName(Nation.SPAIN, "BEL", "Bello"));
        names.add(new NationName(Nation.SPAIN, "LOY", "Loyola"));
        names.add(new NationName(Nation.SPAIN, "PIN", "Pinto"));

        names.add(new NationName(Nation.SPAIN, "RJS", "Rojas"));
        names.add(new NationName(Nation.SPAIN, "ADO", "Aguado"));
        names.add(new NationName(Nation.SPAIN, "MAR", "Martin"));
        names.add(new NationName(Nation.SPAIN, "ARS", "Arenas"));
        names.add(new NationName(Nation.SPAIN, "RVA", "Rivera"));
        names.add(new NationName(Nation.SPAIN, "ESA", "Esparza"));
        names.add(new NationName(Nation.SPAIN, "RNA", "Rana"));
        names.add(new NationName(Nation.SPAIN, "MDO", "Maldonado"));
        names.add(new NationName(Nation.SPAIN, "VLC", "Valencia"));
        names.add(new NationName(Nation.SPAIN, "FLX", "Felix"));

        names.add(new NationName(Nation.SPAIN, "DRT", "Duarte"));
        names.add(new NationName(Nation.SPAIN, "RAL", "Raul"));
        names.add(new NationName(Nation.SPAIN, "CRL", "Carlos"));
        names.add(new NationName(Nation.SPAIN, "JES", "Jesus"));
        names.add(new NationName(Nation.SPAIN, "ZOG", "Zografos"));
        names.add(new NationName(Nation.SPAIN, "EMI", "Emilio"));

        /*
         * Denmark
         */
        names.add(new NationName(Nation.DENMARK, "JEN", "Jensen"));
        // Denmark: 20 entries, indices 568 to 587.
        names.add(new NationName(Nation.DENMARK, "HAN", "Hansen"));
        names.add(new NationName(Nation.DENMARK, "JOR", "Jorgensen"));
        names.add(new NationName(Nation.DENMARK, "LAR", "Larsen"));
        names.add(new NationName(Nation.DENMARK, "PED", "Pedersen"));
        names.add(new NationName(Nation.DENMARK, "CHR", "Christiansen"));
        names.add(new NationName(Nation.DENMARK, "OST", "Ostergaard"));
        names.add(new NationName(Nation.DENMARK, "MOG", "Mogensen"));
        names.add(new NationName(Nation.DENMARK, "HOM", "Holm"));
        names.add(new NationName(Nation.DENMARK, "FRD", "Frandsen"));

        names.add(new NationName(Nation.DENMARK, "ANG", "Angelo"));
        names.add(new NationName(Nation.DENMARK, "FSK", "Fisker"));
        names.add(new NationName(Nation.DENMARK, "WOL", "Wolff"));
        names.add(new NationName(Nation.DENMARK, "JCO", "Jacobsen"));
        names.add(new NationName(Nation.DENMARK, "DHL", "Dahl"));
        names.add(new NationName(Nation.DENMARK, "STR", "Strand"));
        names.add(new NationName(Nation.DENMARK, "BRA", "Brams"));
        names.add(new NationName(Nation.DENMARK, "NIE", "Nielsen"));
        names.add(new NationName(Nation.DENMARK, "GIE", "Giese"));
        names.add(new NationName(Nation.DENMARK, "BRG", "Berg"));

        /*
         * Indonesia
         */
        names.add(new NationName(Nation.INDONESIA, "SMG", "San Miguel"));
        // Indonesia: 8 entries, indices 588 to 595. SET/Setiawan shares its short name with
        // Sweden's SET/Setterberg.
        names.add(new NationName(Nation.INDONESIA, "OSB", "Osborne"));
        names.add(new NationName(Nation.INDONESIA, "AGS", "Agustin"));
        names.add(new NationName(Nation.INDONESIA, "WAH", "Wahyu"));
        names.add(new NationName(Nation.INDONESIA, "SUR", "Surya"));
        names.add(new NationName(Nation.INDONESIA, "MHD", "Muhamad"));
        names.add(new NationName(Nation.INDONESIA, "FIR", "Firdaus"));
        names.add(new NationName(Nation.INDONESIA, "SET", "Setiawan"));

        /*
         * India
         */
        names.add(new NationName(Nation.INDIA, "MHR", "Mishra"));
        // India: 9 entries, indices 596 to 604.
        names.add(new NationName(Nation.INDIA, "RAO", "Rao"));
        names.add(new NationName(Nation.INDIA, "KKN", "Kulkarni"));
        names.add(new NationName(Nation.INDIA, "ANA", "Anand"));
        names.add(new NationName(Nation.INDIA, "PTL", "Patil"));
        names.add(new NationName(Nation.INDIA, "NAR", "Narang"));
        names.add(new NationName(Nation.INDIA, "GAD", "Gadhavi"));
        names.add(new NationName(Nation.INDIA, "KAU", "Kaur"));
        names.add(new NationName(Nation.INDIA, "AHM", "Ahmad"));

        /*
         * Azerbaijan
         */
        names.add(new NationName(Nation.AZERBAIJAN, "ALV", "Aliyev"));
        // Azerbaijan: 4 entries, indices 605 to 608.
        names.add(new NationName(Nation.AZERBAIJAN, "GEV", "Guliyev"));
        names.add(new NationName(Nation.AZERBAIJAN, "QEV", "Quliyev"));
        names.add(new NationName(Nation.AZERBAIJAN, "ABD", "Abdullayev"));

        /*
         * China
         */
        names.add(new NationName(Nation.CHINA, "WEN", "Wen"));
        // China: 5 entries, indices 609 to 613. TAN/Tan also appears under Malaysia as a separate
        // entry.
        names.add(new NationName(Nation.CHINA, "TAN", "Tan"));
        names.add(new NationName(Nation.CHINA, "CHI", "Chai"));
        names.add(new NationName(Nation.CHINA, "GUN", "Guan"));
        names.add(new NationName(Nation.CHINA, "RUN", "Ruan"));

        /*
         * Abu Dhabi
         */
        names.add(new NationName(Nation.ABU_DHABI, "ASW", "Aswad"));
        // Abu Dhabi: 5 entries, indices 614 to 618.
        names.add(new NationName(Nation.ABU_DHABI, "KTN", "Kattan"));
        names.add(new NationName(Nation.ABU_DHABI, "KOI", "Kouri"));
        names.add(new NationName(Nation.ABU_DHABI, "RHL", "Rahal"));
        names.add(new NationName(Nation.ABU_DHABI, "TMA", "Toma"));

        /*
         * Poland
         */
        names.add(new NationName(Nation.POLAND, "SDW", "Sadowski"));
        // Poland: 18 entries, indices 619 to 636.
        names.add(new NationName(Nation.POLAND, "MII", "Malinowski"));
        names.add(new NationName(Nation.POLAND, "JEZ", "Jez"));
        names.add(new NationName(Nation.POLAND, "GRZ", "Grzeskiewicz"));
        names.add(new NationName(Nation.POLAND, "JSK", "Jaskulski"));
        names.add(new NationName(Nation.POLAND, "SZW", "Szweda"));
        names.add(new NationName(Nation.POLAND, "BUD", "Budny"));
        names.add(new NationName(Nation.POLAND, "WAL", "Walentowicz"));
        names.add(new NationName(Nation.POLAND, "SLU", "Slusarczyk"));
        names.add(new NationName(Nation.POLAND, "DUB", "Dubanowski"));

        names.add(new NationName(Nation.POLAND, "KRA", "Krakowski"));
        names.add(new NationName(Nation.POLAND, "ZAW", "Zawisza"));
        names.add(new NationName(Nation.POLAND, "LEW", "Lewandowski"));
        names.add(new NationName(Nation.POLAND, "WRN", "Wrona"));
        names.add(new NationName(Nation.POLAND, "KED", "Kedzierski"));
        names.add(new NationName(Nation.POLAND, "MIE", "Mietus"));
        names.add(new NationName(Nation.POLAND, "HLO", "Hlozka"));
        names.add(new NationName(Nation.POLAND, "ZUC", "Zuchowski"));

        /*
         * Belgium
         */
        names.add(new NationName(Nation.BELGIUM, "TRO", "Trolong"));
        // Belgium: 7 entries, indices 637 to 643. All but SME/De Smedt repeat France pairs.
        names.add(new NationName(Nation.BELGIUM, "VIL", "Villet"));
        names.add(new NationName(Nation.BELGIUM, "MAS", "Massot"));
        names.add(new NationName(Nation.BELGIUM, "FRT", "Fortier"));
        names.add(new NationName(Nation.BELGIUM, "BNF", "Bonfils"));
        names.add(new NationName(Nation.BELGIUM, "PGE", "Page"));
        names.add(new NationName(Nation.BELGIUM, "SME", "De Smedt"));

        /*
         * Ireland
         */
        names.add(new NationName(Nation.IRELAND, "HKY", "Hickey"));
        // Ireland: 6 entries, indices 644 to 649.
        names.add(new NationName(Nation.IRELAND, "BDY", "Brady"));
        names.add(new NationName(Nation.IRELAND, "MBD", "MacBride"));
        names.add(new NationName(Nation.IRELAND, "MCN", "McNeal"));
        names.add(new NationName(Nation.IRELAND, "KEY", "Keys"));
        names.add(new NationName(Nation.IRELAND, "DUF", "Duffy"));

        /*
         * Malaysia
         */
        names.add(new NationName(Nation.MALAYSIA, "WONG", "Wong"));
        // Malaysia: 4 entries, indices 650 to 653. The first, WONG, is the only four-letter short
        // name in the list.
        names.add(new NationName(Nation.MALAYSIA, "TAN", "Tan"));
        names.add(new NationName(Nation.MALAYSIA, "LIM", "Lim"));
        names.add(new NationName(Nation.MALAYSIA, "LEE", "Lee"));

        /*
         * Hungary
         */
        names.add(new NationName(Nation.HUNGARY, "NMS", "Nemes"));
        // Hungary: 7 entries, indices 654 to 660.
        names.add(new NationName(Nation.HUNGARY, "BEC", "Becskei"));
        names.add(new NationName(Nation.HUNGARY, "CZI", "Czinege"));
        names.add(new NationName(Nation.HUNGARY, "BOC", "Bocskai"));
        names.add(new NationName(Nation.HUNGARY, "RUZ", "Ruzsinko"));
        names.add(new NationName(Nation.HUNGARY, "DOV", "Dovics"));
        names.add(new NationName(Nation.HUNGARY, "KOP", "Kopacsi"));

        /*
         * Holland
         */
        names.add(new NationName(Nation.HOLLAND, "ASS", "Asselman"));
        // Holland: 17 entries, indices 661 to 677.
        names.add(new NationName(Nation.HOLLAND, "LAN", "Langenberg"));
        names.add(new NationName(Nation.HOLLAND, "MHL", "Michel"));
        names.add(new NationName(Nation.HOLLAND, "SEG", "Seghers"));
        names.add(new NationName(Nation.HOLLAND, "HEE", "Heeren"));
        names.add(new NationName(Nation.HOLLAND, "ALT", "Altink"));
        names.add(new NationName(Nation.HOLLAND, "AAR", "Aartsen"));
        names.add(new NationName(Nation.HOLLAND, "SGS", "Segers"));
        names.add(new NationName(Nation.HOLLAND, "ERK", "Erkens"));
        names.add(new NationName(Nation.HOLLAND, "LCS", "Lucas"));

        names.add(new NationName(Nation.HOLLAND, "AAK", "Aakster"));
        names.add(new NationName(Nation.HOLLAND, "CLI", "Colijn"));
        names.add(new NationName(Nation.HOLLAND, "VDB", "Van der Beek"));
        names.add(new NationName(Nation.HOLLAND, "ANG", "Angenent"));
        names.add(new NationName(Nation.HOLLAND, "SFF", "Scheffer"));
        names.add(new NationName(Nation.HOLLAND, "PIE", "Piels"));
        names.add(new NationName(Nation.HOLLAND, "STA", "Staal"));

        /*
         * Switzerland
         */
        names.add(new NationName(Nation.SWITZERLAND, "APO", "Apolloni"));
        // Switzerland: 2 entries, indices 678 and 679, the smallest block. Each Swiss name is
        // therefore drawn with the same 1-in-715 chance as any other entry.
        names.add(new NationName(Nation.SWITZERLAND, "KLS", "Klausner"));

        /*
         * Portugal
         */
        names.add(new NationName(Nation.PORTUGAL, "GRA", "Guerra"));
        // Portugal: 14 entries, indices 680 to 693, the first seven shared with Brazil.
        names.add(new NationName(Nation.PORTUGAL, "RAM", "Ramires"));
        names.add(new NationName(Nation.PORTUGAL, "ALM", "Almeida"));
        names.add(new NationName(Nation.PORTUGAL, "LOP", "Lopes"));
        names.add(new NationName(Nation.PORTUGAL, "VGS", "Vargas"));
        names.add(new NationName(Nation.PORTUGAL, "CHA", "Chaves"));
        names.add(new NationName(Nation.PORTUGAL, "PIN", "Pinto"));
        names.add(new NationName(Nation.PORTUGAL, "CBL", "Cabral"));
        names.add(new NationName(Nation.PORTUGAL, "PDS", "Paredes"));
        names.add(new NationName(Nation.PORTUGAL, "OLV", "Oliveira"));

        names.add(new NationName(Nation.PORTUGAL, "MAR", "Marques"));
        names.add(new NationName(Nation.PORTUGAL, "CAM", "Campos"));
        names.add(new NationName(Nation.PORTUGAL, "MSK", "Masek"));
        names.add(new NationName(Nation.PORTUGAL, "MIH", "Mihai"));

        /*
         * Saudi Arabia
         */
        names.add(new NationName(Nation.SAUD, "ALI", "Ali"));
        // Saudi Arabia, using Nation.SAUD: 3 entries, indices 694 to 696.
        names.add(new NationName(Nation.SAUD, "HUS", "Hussain"));
        names.add(new NationName(Nation.SAUD, "KDR", "Kader"));

        /*
         * South Africa
         */
        names.add(new NationName(Nation.SOUTH_AFRICA, "DLA", "Dlamini"));
        // South Africa: 8 entries, indices 697 to 704.
        names.add(new NationName(Nation.SOUTH_AFRICA, "NKO", "Nkosi"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "NDL", "Ndlovu"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "KHU", "Khumalo"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "MAH", "Mahlangu"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "MOK", "Mokoena"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "MKH", "Mkhize"));
        names.add(new NationName(Nation.SOUTH_AFRICA, "ZUL", "Zulu"));

        /*
         * Thailand
         */
        names.add(new NationName(Nation.THAILAND, "WAT", "Wattana"));
        // Thailand: 3 entries, indices 705 to 707.
        names.add(new NationName(Nation.THAILAND, "MET", "Metharom"));
        names.add(new NationName(Nation.THAILAND, "BNG", "Bunnag"));

        /*
         * Vietnam
         */
        names.add(new NationName(Nation.VIETNAM, "NGO", "Ngo"));
        // Vietnam: 7 entries, indices 708 to 714, so NGU/Nguyen is the last entry.
        names.add(new NationName(Nation.VIETNAM, "PHM", "Pham"));
        names.add(new NationName(Nation.VIETNAM, "VAN", "Van"));
        names.add(new NationName(Nation.VIETNAM, "HOA", "Hoang"));
        names.add(new NationName(Nation.VIETNAM, "PHN", "Phan"));
        names.add(new NationName(Nation.VIETNAM, "TRA", "Tran"));
        names.add(new NationName(Nation.VIETNAM, "NGU", "Nguyen"));

        // The returned list is freshly built by this call, so sorting or removing entries affects
        // no other caller.
        return names;
    }



	/**
	 * Returns the fixed sequence of Race constants for the model's season and stamps each with its
	 * position. Unlike loadTeams, the season comes from gameModel.getSeasonSet() rather than from
	 * a parameter.
	 */
	public static Race[] loadRaces(GameModel gameModel) {
		// Starts null and is replaced only by the seven cases below. The default branch leaves it
		// null, and the indexing loop then dereferences it, so the model's season set must be one
		// of those seven.
		Race[] races = null;

		switch (gameModel.getSeasonSet()) {
			case Season1993:
				// 16 races. Array order is the index order that setIndex writes, so BRA2015 gets
				// 1, FRA1993 gets 7 and AUS1993 gets 15.
				races = new Race[]{
						Race.SOU1993,
						Race.BRA2015,
						Race.EUR1993,
						Race.SAN1993,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.BRI2015,
						Race.GER1993,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.POR1993,
						Race.JAP2015,
						Race.AUS1993
				};
				break;
			case Season2015:
				// 19 races, AUS2015 at 0 through ABU2015 at 18. BRA2015 gets 17 here against 1 for
				// Season1993, so the same object carries a different index depending on which
				// season was loaded last.
				races = new Race[]{
						Race.AUS2015,
						Race.MAY2015,
						Race.CHI2015,
						Race.BAH2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.JAP2015,
						Race.RUS2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2016:
				// 21 races. Compared with 2015, EUR2015 is added at 7 and GER2015 at 11, while
				// SPA2015 keeps index 4.
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.RUS2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.EUR2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.GER2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.MAY2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2017:
				// 20 races: the 2016 list without GER2015 and with CHI2015 and BAH2015 swapped, so
				// CHI2015 is 1 and BAH2015 is 2.
				races = new Race[]{
						Race.AUS2015,
						Race.CHI2015,
						Race.BAH2015,
						Race.RUS2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.EUR2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.MAY2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2018:
				// 21 races. FRA1993 is reused at index 7, the same object and, as it happens, the
				// same index as in the Season1993 list.
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.EUR2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.GER2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2019:
				// Identical to the 2018 list except that MEX2015, at 17, comes before US2015, at
				// 18.
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.EUR2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.GER2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.MEX2015,
						Race.US2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2020:
				// 22 races, with VIE2020 at 2, HOL2020 at 4 and AZE2020 at 7; FRA1993 moves to 9.
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.VIE2020,
						Race.CHI2015,
						Race.HOL2020,
						Race.SPA2015,
						Race.MON2015,
						Race.AZE2020,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2021:
				// 23 races, the longest list. It starts at BAH2015 and places AUS2015 at 20,
				// although AUS2015 is index 0 in the 2015 to 2020 lists; SAN1993 sits at 1 here
				// and at 3 in 1993.
				races = new Race[]{
						Race.BAH2015,
						Race.SAN1993,
						Race.POR2021,
						Race.SPA2015,
						Race.MON2015,
						Race.AZE2020,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.HOL2020,
						Race.ITA2015,
						Race.RUS2015,
						Race.SIN2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.AUS2015,
						Race.SAUD2021,
						Race.ABU2015
				};
				break;
			default:
				break;
		}

		// Assign the index
		for (int i = 0; i < races.length; i++) {
			// The array holds references to the Race constants themselves, so setIndex changes
			// those shared objects. Each keeps the index from the latest loadRaces call, and a
			// race absent from the chosen season keeps whatever index an earlier call gave it.
			races[i].setIndex(i);
		}

		// The array is new on each call, but its elements are the shared constants, so the indices
		// just written are visible through any other reference to them.
		return races;
	}

	/**
	 * Linear search, in array order, for the first team whose getOriginalName equals name. The
	 * pro-mode blocks of loadTeams call it once per relation, on arrays of ten to thirteen teams.
	 */
	public static Team getTeam(String name, Team[] teams) {
		for (Team team : teams) {
			// Exact, case-sensitive String.equals: "Italy Red" does not match "Italy Red JR" in
			// the 1993 roster, and a name with different capitals matches nothing.
			if (team.getOriginalName().equals(name)) {
				return team;
			}
		}
		// Reached only when no team matches, for example getTeam("Fast Score", ...) on the 2021
		// roster. The exception carries no message, so the name that failed is not reported.
		throw new IllegalStateException();
	}

	/**
	 * Goes team by team in array order, checking driver slot 0 and then slot 1, and returns the
	 * first driver whose getOriginalShortName equals shortName. Only those two slots are read, so
	 * a driver in any later slot is never found. In the 2021 roster, a lookup for VIC passes over
	 * teams 0 to 4 and matches on teams[5].
	 */
	public static Driver getDriver(String shortName, Team[] teams) {
		for (Team team : teams) {
			if (team.getDriver(0).getOriginalShortName().equals(shortName)) {
				return team.getDriver(0);
			}
			if (team.getDriver(1).getOriginalShortName().equals(shortName)) {
				return team.getDriver(1);
			}
		}
		// Thrown without a message when no slot-0 or slot-1 driver matches, as with PRZ against
		// the 2021 roster, which calls that driver POR.
		throw new IllegalStateException();
	}

	/**
	 * Rebuilds the whole 715-entry list on every call and picks from it with a Random made by the
	 * default constructor, so draws are not tied to any game seed and each call allocates the full
	 * list.
	 */
	public static NationName getRandomNationName() {
		List<NationName> nationNames = getAllDriverNames();
		// nextInt(size) returns 0 to size minus 1 with equal chance per entry, so a nation's
		// chance is proportional to its entry count. Australia's 34 entries make it 17 times as
		// likely as Switzerland's 2, and index 34 gives the first Canada entry, WIL/Wilson.
		return nationNames.get(new Random().nextInt(nationNames.size()));
	}

	

	/**
	 * Creates a fresh set of sponsors tied to gameModel and, for four season years, gives each
	 * team a starting sponsor by array position. The year comes from the seasonSet argument, not
	 * from gameModel. allTeams must be the roster for that same season: the 1993 branch writes
	 * allTeams[12] and the 2016 branch allTeams[10], indices only the 13- and 11-team rosters from
	 * loadTeams have.
	 */
	public static Sponsor[] loadSponsors(GameActivity activity, Team[] allTeams, GameModel gameModel, SeasonSet seasonSet) {
		new Random(gameModel.hashCode());
		// Eighteen sponsors. The branches below pick them by index, so index 3 means the fourth
		// entry, and reordering this list changes every assignment. The integer after each name
		// never rises down the list: three 5s, two 4s, four 3s, five 2s and four 1s.
		Sponsor[] sponsors = 
			{
				new Sponsor(gameModel, "Black Soda", 5),
				new Sponsor(gameModel, "Fast Nuggets", 5),
				new Sponsor(gameModel, "Bored Billionaire", 5),
				new Sponsor(gameModel, "Shiny Autos", 4),
				new Sponsor(gameModel, "Making Buildings", 4),
				new Sponsor(gameModel, "We Make Phones", 3),
				new Sponsor(gameModel, "Fracking Inc", 3),
				new Sponsor(gameModel, "Dinosaur Burners", 3),	
				new Sponsor(gameModel, "Heavy Metals", 3),
				new Sponsor(gameModel, "Easy Pay", 2),
				new Sponsor(gameModel, "Toy Autos", 2),
				new Sponsor(gameModel, "Awful Games", 2),
				new Sponsor(gameModel, "Sparkly Phones", 2),
				new Sponsor(gameModel, "Greasy Chips", 2),
				new Sponsor(gameModel, "Chicken & Ribs", 1),
				new Sponsor(gameModel, "Bob's Garage", 1),
				new Sponsor(gameModel, "Idiot Investors", 1),
				new Sponsor(gameModel, "Sandwiches Inc", 1)
			};
		
		// Starting sponsor of each team, by season
		if (seasonSet.getYear() == 2019) {
			// Ten teams, each given a different sponsor, using indices 3, 1, 4, 9, 15, 8, 7, 5, 14
			// and 16. Sponsors 0, 2, 6, 10, 11, 12, 13 and 17 go to no team in this season.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[14]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
		} else if (seasonSet.getYear() == 2016) {
			// The same as the 2019 table for teams 0 to 7 and 9. Team 8 gets sponsor 2 instead of
			// 14, and the extra eleventh team gets sponsor 13.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[2]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
			allTeams[10].setCurrentSponsor(sponsors[13]);
		} else if (seasonSet.getYear() == 2015) {
			// Identical to the 2019 table index by index. In this roster teams[1] is Green Darts
			// rather than US Racing, so the same sponsor lands on a differently named team.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[14]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
		} else if (seasonSet.getYear() == 1993) {
			// All thirteen teams get distinct sponsors; only 2, 7, 8, 13 and 17 stay unassigned.
			// Sponsor 17 is given to no team in any of the four branches. A year outside these
			// four branches leaves every team's current sponsor as it was.
			allTeams[0].setCurrentSponsor(sponsors[0]);
			allTeams[1].setCurrentSponsor(sponsors[14]);
			allTeams[2].setCurrentSponsor(sponsors[3]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[10]);
			allTeams[5].setCurrentSponsor(sponsors[4]);
			allTeams[6].setCurrentSponsor(sponsors[11]);
			allTeams[7].setCurrentSponsor(sponsors[12]);
			allTeams[8].setCurrentSponsor(sponsors[16]);
			allTeams[9].setCurrentSponsor(sponsors[15]);
			allTeams[10].setCurrentSponsor(sponsors[5]);
			allTeams[11].setCurrentSponsor(sponsors[6]);
			allTeams[12].setCurrentSponsor(sponsors[1]);
		}
	
		// Returns all eighteen sponsors, including those no team received, so the caller holds the
		// full pool whichever branch ran.
		return sponsors;
	}

}
