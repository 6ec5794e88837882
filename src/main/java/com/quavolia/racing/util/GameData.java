package com.quavolia.racing.util;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverAgeModel;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.services.DriverService;
import com.quavolia.racing.ui.race.GameActivity;

import java.util.ArrayList;

/**
 * Data about teams and drivers.
 */
public class GameData {
    /**
     * Initialised once when the class loads and shared by every call, so team relations from all
     * loads go through the same service instance.
     */
    public static DriverService driverService = SingletonService.getInstance(DriverService.class);

    /**
     * Load teams and drivers for the given season; returns null for an unknown season.
     */
    public static Team[] loadTeams(final GameActivity gameActivity, final GameModel model, SeasonSet season) {
        final Team[] teams;
        switch (season) {
            case Season2021:
                // The order of this array sets the indexes that the addDriver calls below use.
                // Inserting, removing or reordering a team moves every later driver to a different
                // team unless those indexes are changed too.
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
                // Each trait list is an anonymous ArrayList subclass filled by an instance
                // initialiser. Because loadTeams is static, the anonymous class holds no enclosing
                // GameData instance.
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(23, 28, 38, 36, 19, 19, 18), 1, 16, 4, 119, 10, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                            add(DriverTrait.CONSISTENT);
                        }}));
                // An empty anonymous list is passed here, while drivers such as KRL below pass no
                // list at all. These calls reach different Driver constructors, so keep the form a
                // driver already uses.
                teams[0].addDriver(new Driver(false, model, Nation.MEXICO, "POR", "Poori", 11,
                        new DriverAgeModel(29, 25, 28, 35, 16, 17, 16), 1, 16, 10, 195, 1, 0,
                        new ArrayList<DriverTrait>() {}));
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
                // This call has no trait list, so it uses the shorter Driver overload.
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
                teams[9].addDriver(new Driver(false, model, Nation.FRANCE, "GRY", "Gardy", 10,
                        new DriverAgeModel(25, 21, 27, 34, 14, 15, 15), 1, 16, 10, 64, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.JAPAN, "TUN", "Tunodos", 22,
                        new DriverAgeModel(20, 22, 25, 30, 15, 17, 16), 1, 6, 18, 0, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                // Team relations are added only in pro mode, and only after every driver is on a
                // team. getDriver and getTeam look up by driver code and team name in this
                // season's array, so each string must match a code or name added above in the same
                // case.
                if (gameActivity.isPro()) {
                    // A driver can have relations with several teams. VIC is linked to both
                    // Matador and Italy Red.
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VAN", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    // In this season the STO relation targets "Luxury Cars", the team at index 5.
                    // In the 2020 to 2015 seasons that index holds a different team.
                    driverService.addTeamRelsPositive(getDriver("STO", teams), getTeam("Luxury Cars", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // Same layout as Season2021, but index 5 is "Fast Score" and index 9 is "Matador JR".
            // The STO relation below names "Fast Score" to match.
            case Season2020:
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
                // The drivers differ from Season2021. Here index 0 gets ELB and VAN, so relation
                // lookups must use the codes present in this case.
                teams[0].addDriver(new Driver(false, model, Nation.THAILAND, "ELB", "Elban", 23,
                        new DriverAgeModel(23, 21, 25, 34, 16, 16, 16), 1, 5, 10, 21, 0, 0));
                teams[0].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(22, 28, 38, 36, 19, 19, 18), 2, 16, 4, 102, 8, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.OVERTAKING);
                            add(DriverTrait.WET_WEATHER);
                        }}));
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
                teams[3].addDriver(new Driver(false, model, Nation.GERMANY, "VIC", "Victor", 5,
                        new DriverAgeModel(32, 24, 30, 38, 18, 18, 18), 3, 16, 20, 241, 53, 4,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.STARTER);
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.CONSISTENT);
                        }}));
                teams[3].addDriver(new Driver(false, model, Nation.MONACO, "ELE", "Elec", 16,
                        new DriverAgeModel(22, 20, 28, 34, 18, 18, 17), 1, 10, 10, 42, 0, 0));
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
                // This driver has the name "Poori" with the code "PRZ", while Season2021 uses
                // "POR" for the same name. Lookups by code must use the code from that season.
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
                teams[7].addDriver(new Driver(false, model, Nation.BRITAIN, "NRY", "Nerry", 4,
                        new DriverAgeModel(20, 18, 25, 32, 14, 16, 15), 2, 5, 10, 21, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(25, 23, 28, 32, 17, 17, 16), 1, 5, 10, 102, 0, 0));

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
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(25, 23, 28, 34, 16, 16, 15), 2, 16, 10, 95, 0, 0,
                        new ArrayList<DriverTrait>() {}));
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
            // The Season2019 relations leave out VAN and STO, which the later seasons have. Only
            // codes listed in that block get positive relations.
            case Season2019:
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
                teams[0].addDriver(new Driver(false, model, Nation.FRANCE, "GRY", "Gardy", 10,
                        new DriverAgeModel(23, 21, 27, 34, 14, 15, 15), 1, 16, 10, 26, 0, 0));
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
                teams[4].addDriver(new Driver(false, model, Nation.AUSTRALIA, "RCH", "Richie", 3,
                        new DriverAgeModel(29, 25, 33, 35, 17, 18, 16), 2, 16, 10, 150, 7, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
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
                teams[9].addDriver(new Driver(false, model, Nation.THAILAND, "ELB", "Elban", 23,
                        new DriverAgeModel(22, 21, 25, 28, 12, 13, 13), 1, 5, 10, 0, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(24, 23, 28, 34, 16, 16, 15), 2, 16, 10, 72, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // This season has ten teams, and index 5 is "Asia Orange". The "French Sport" entry
            // here is built with Nation.BRITAIN, so the team's nation does not follow its name.
            case Season2018:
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
                // This call ends with an extra integer and no trait list, so it uses yet another
                // Driver overload. GRO has the same shape in Season2017, 2016 and 2015.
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
                teams[6].addDriver(new Driver(false, model, Nation.RUSSIA, "CRT", "Carot", 35,
                        new DriverAgeModel(22, 26, 30, 32, 14, 16, 15), 1, 12, 8, 0, 0, 0));
                teams[7].addDriver(new Driver(false, model, Nation.BELGIUM, "VOO", "Voon", 2,
                        new DriverAgeModel(25, 23, 26, 30, 16, 16, 15), 1, 16, 16, 21, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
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
                teams[9].addDriver(new Driver(false, model, Nation.FRANCE, "PET", "Pertry", 10,
                        new DriverAgeModel(22, 27, 30, 29, 13, 17, 16), 1, 10, 10, 5, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.AUSTRALIA, "HER", "Herbert", 28,
                        new DriverAgeModel(28, 25, 32, 34, 13, 16, 15), 1, 10, 10, 4, 0, 0));
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    // ALL gets a relation with Italy Red in this season and the three earlier ones
                    // that list him, but not in Season2021, where he drives for French Sport.
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // The team order matches Season2018, with different numeric values. Drivers are placed
            // by index again, so the two arrays must stay aligned with their own addDriver calls.
            case Season2017:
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
                teams[8].addDriver(new Driver(false, model, Nation.GERMANY, "WAT", "Walten", 94,
                        new DriverAgeModel(21, 25, 32, 33, 13, 16, 15), 1, 8, 12, 21, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                teams[9].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(22, 23, 28, 32, 15, 18, 17), 1, 5, 10, 40, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(22, 23, 28, 33, 16, 18, 17), 2, 16, 10, 59, 0, 0,
                        new ArrayList<DriverTrait>() {}));
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    // CAT is linked to Matador from Season2017 back to Season2015. From Season2020
                    // onward the block links VAN instead.
                    driverService.addTeamRelsPositive(getDriver("CAT", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                    driverService.addTeamRelsPositive(getDriver("BAA", teams), getTeam("Blue Frank", teams));
                }
                break;
            // This season has eleven teams. "UK Red" is inserted at index 5, which moves Asia
            // Orange to 6 and the later teams up by one, so drivers here go up to teams[10].
            case Season2016:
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
                teams[0].addDriver(new Driver(false, model, Nation.RUSSIA, "CAT", "Cattering", 26,
                        new DriverAgeModel(21, 23, 28, 33, 16, 19, 17), 2, 16, 10, 38, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.HOT_LAP);
                            add(DriverTrait.OVERTAKING);
                        }}));
                teams[1].addDriver(new Driver(false, model, Nation.FRANCE, "GRO", "Groan", 8,
                        new DriverAgeModel(29, 25, 31, 32, 16, 16, 13), 1, 16, 10, 83, 0, 0, 0));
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
                // WAT and HAT each pass an empty anonymous trait list, not the shorter overload.
                teams[5].addDriver(new Driver(false, model, Nation.GERMANY, "WAT", "Walten", 94,
                        new DriverAgeModel(21, 25, 32, 33, 13, 16, 15), 1, 8, 12, 0, 0, 0,
                        new ArrayList<DriverTrait>() {}));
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
                // teams[10] is valid only because this season's array has eleven entries. The same
                // index in a ten-team season would throw ArrayIndexOutOfBoundsException.
                teams[10].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(21, 23, 28, 32, 15, 18, 17), 1, 5, 10, 19, 0, 0));
                teams[10].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(18, 23, 30, 36, 15, 18, 17), 1, 16, 4, 19, 0, 0));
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
            // This season has no "US Racing", so index 1 is "Green Darts" and every later team
            // shifts down by one compared with Season2016. For example, "Italy Red" is at index 2
            // here but at index 3 in Season2016.
            case Season2015:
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
                // NES has car number 21 here but 12 in Season2016. Lookups use the code, not the
                // number.
                teams[8].addDriver(new Driver(false, model, Nation.BRAZIL, "NES", "Nessy", 21,
                        new DriverAgeModel(22, 25, 30, 33, 14, 17, 16), 1, 8, 14, 0, 0, 0));
                teams[8].addDriver(new Driver(false, model, Nation.SWEDEN, "ERK", "Erik", 9,
                        new DriverAgeModel(24, 25, 26, 28, 13, 15, 15), 1, 8, 10, 0, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.WET_WEATHER);
                        }}));
                teams[9].addDriver(new Driver(false, model, Nation.SPAIN, "KRL", "Karl", 55,
                        new DriverAgeModel(20, 23, 28, 32, 15, 18, 17), 1, 5, 10, 0, 0, 0));
                teams[9].addDriver(new Driver(false, model, Nation.HOLLAND, "VAN", "Van Holls", 33,
                        new DriverAgeModel(17, 22, 30, 36, 15, 18, 17), 1, 16, 4, 0, 0, 0));
                // This block links no BAA relation, unlike Season2016 through Season2021.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("RCH", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("CAT", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("VIC", teams), getTeam("Matador", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("HEM", teams), getTeam("Green Darts", teams));
                    driverService.addTeamRelsPositive(getDriver("ALL", teams), getTeam("Italy Red", teams));
                }
                break;
            // This season has thirteen teams, so drivers go up to teams[12]. The array is not
            // sorted by its third constructor argument; "Woking Tech" at index 3 has 2 there.
            case Season1993:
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
                // Drivers in this season are numbered 0 to 26 in order of their team's position in
                // the array.
                teams[0].addDriver(new Driver(false, model, Nation.BRITAIN, "HOL", "Holingda", 0,
                        new DriverAgeModel(32, 32, 35, 39, 16, 16, 15), 1, 6, 16, 2, 0, 0,
                        new ArrayList<DriverTrait>() {{
                            add(DriverTrait.CONSISTENT);
                            add(DriverTrait.TYRES);
                        }}));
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
                // The code "HAT" belongs to Hatticer in this season and to Hatino in Season2016.
                // The relation lookup below resolves to Hatticer because it only searches this
                // season's teams.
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
                // The code "ALL" belongs to Allyet here, not Allzer. No relation in this season
                // refers to it.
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
                teams[12].addDriver(new Driver(false, model, Nation.AUSTRIA, "WEN", "Wenie", 25,
                        new DriverAgeModel(25, 26, 30, 28, 14, 14, 14), 1, 10, 10, 16, 0, 0));
                teams[12].addDriver(new Driver(false, model, Nation.FINLAND, "KJJ", "Kayjj", 26,
                        new DriverAgeModel(27, 25, 35, 29, 14, 15, 14), 1, 10, 10, 46, 0, 0));
                // This season's relations use team names that exist only in this case, such as
                // "Irish". Copying lines from other seasons needs the names checked against this
                // array.
                if (gameActivity.isPro()) {
                    driverService.addTeamRelsPositive(getDriver("HOL", teams), getTeam("Blue Frank", teams));
                    driverService.addTeamRelsPositive(getDriver("POS", teams), getTeam("Blue Frank", teams));
                    driverService.addTeamRelsPositive(getDriver("SKH", teams), getTeam("Irish", teams));
                    driverService.addTeamRelsPositive(getDriver("HAT", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("SEB", teams), getTeam("Woking Tech", teams));
                    driverService.addTeamRelsPositive(getDriver("BAZ", teams), getTeam("Italy Red", teams));
                }
                break;
            // Any SeasonSet value without a case, including one added later, reaches this branch
            // and yields null.
            default:
                teams = null;
                break;
        }
        return teams;
    }

}
