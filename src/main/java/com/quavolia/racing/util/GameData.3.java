package com.quavolia.racing.util;

import com.quavolia.racing.objects.Nation;
import java.util.List;
import java.util.Vector;

/**
 * Game data, including the NationName holder class and the getAllDriverNames method,
 * which builds the list of driver names for each nation.
 */
public class GameData {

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
            // The constructor stores its arguments as given, with no check for null, length or
            // case. Nothing here enforces the three-capital-letter form of the short name.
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
        // A new Vector is built on every call, so each caller gets its own list and may add,
        // remove or shuffle entries without affecting any other caller. Vector also synchronizes
        // its methods. Entries come back in insertion order, grouped by nation in the order of the
        // blocks below.
        final List<NationName> names = new Vector<>();

        /*
         * Australia
         */
        names.add(new NationName(Nation.AUSTRALIA, "JON", "Jones"));
        // Short names are not unique across nations. For example, "WIL" is used here for Australia
        // and for Canada with a different long name. Code that looks an entry up by short name
        // alone may therefore match more than one nation.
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
        // Several entries repeat between nations with the same short and long name, such as Canada
        // and US both holding "BUT" Butler. A name drawn without regard to nation can therefore
        // come up twice with different nationalities.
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
        // The same long name can appear under different short names in different nations. Compare
        // "ROS" Rose here with "ROS" Rossi under Italy and "ROS" Rosario under Brazil: one short
        // name maps to three different long names.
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
        // This run of entries matches the Austria block entry for entry, so the same short and
        // long names exist under both nations. Any per-nation uniqueness has to be checked against
        // the nation field as well as the names.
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

        // Block sizes differ widely, from two entries for Switzerland to more than sixty for
        // Britain. A nation with few entries runs out sooner if names are taken without reuse.
        names.add(new NationName(Nation.RUSSIA, "KOR", "Kornienko"));
        names.add(new NationName(Nation.RUSSIA, "MOZ", "Mozalevsky"));

        /*
         * US
         */
        names.add(new NationName(Nation.US, "JOH", "Johnson"));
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
        // Mexico and Spain share many pairs, such as "LEO" Leon, "SAL" Salas and "RIO" Rios. Spain
        // also uses "SAZ" for Sanchez while Mexico uses "SAN", so matching by long name and
        // matching by short name give different results.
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
        names.add(new NationName(Nation.AZERBAIJAN, "GEV", "Guliyev"));
        names.add(new NationName(Nation.AZERBAIJAN, "QEV", "Quliyev"));
        names.add(new NationName(Nation.AZERBAIJAN, "ABD", "Abdullayev"));

        /*
         * China
         */
        names.add(new NationName(Nation.CHINA, "WEN", "Wen"));
        names.add(new NationName(Nation.CHINA, "TAN", "Tan"));
        names.add(new NationName(Nation.CHINA, "CHI", "Chai"));
        names.add(new NationName(Nation.CHINA, "GUN", "Guan"));
        names.add(new NationName(Nation.CHINA, "RUN", "Ruan"));

        /*
         * Abu Dhabi
         */
        names.add(new NationName(Nation.ABU_DHABI, "ASW", "Aswad"));
        // A nation appears in the returned list only if it has at least one entry below. Any
        // Nation value with no block has no names at all, and a lookup filtered by that nation
        // returns empty.
        names.add(new NationName(Nation.ABU_DHABI, "KTN", "Kattan"));
        names.add(new NationName(Nation.ABU_DHABI, "KOI", "Kouri"));
        names.add(new NationName(Nation.ABU_DHABI, "RHL", "Rahal"));
        names.add(new NationName(Nation.ABU_DHABI, "TMA", "Toma"));

        /*
         * Poland
         */
        names.add(new NationName(Nation.POLAND, "SDW", "Sadowski"));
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
        // These Belgium entries repeat the France pairs from "TRO" to "PGE" in the same order.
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
        names.add(new NationName(Nation.IRELAND, "BDY", "Brady"));
        names.add(new NationName(Nation.IRELAND, "MBD", "MacBride"));
        names.add(new NationName(Nation.IRELAND, "MCN", "McNeal"));
        names.add(new NationName(Nation.IRELAND, "KEY", "Keys"));
        names.add(new NationName(Nation.IRELAND, "DUF", "Duffy"));

        /*
         * Malaysia
         */
        names.add(new NationName(Nation.MALAYSIA, "WONG", "Wong"));
        // The constructor stores short names without a length check, and this entry's short name
        // is four characters long. Anything that lays out short names in a fixed-width field has
        // to allow for more than three characters.
        names.add(new NationName(Nation.MALAYSIA, "TAN", "Tan"));
        names.add(new NationName(Nation.MALAYSIA, "LIM", "Lim"));
        names.add(new NationName(Nation.MALAYSIA, "LEE", "Lee"));

        /*
         * Hungary
         */
        names.add(new NationName(Nation.HUNGARY, "NMS", "Nemes"));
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
        names.add(new NationName(Nation.SWITZERLAND, "KLS", "Klausner"));

        /*
         * Portugal
         */
        names.add(new NationName(Nation.PORTUGAL, "GRA", "Guerra"));
        // These Portugal entries repeat pairs from the Brazil block, such as "GRA" Guerra and
        // "RAM" Ramires. The same driver name can therefore be drawn under either nation.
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
        // The nation constant here is SAUD, not a spelled-out name. Code that switches on Nation
        // must use this constant to reach these entries.
        names.add(new NationName(Nation.SAUD, "HUS", "Hussain"));
        names.add(new NationName(Nation.SAUD, "KDR", "Kader"));

        /*
         * South Africa
         */
        names.add(new NationName(Nation.SOUTH_AFRICA, "DLA", "Dlamini"));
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
        names.add(new NationName(Nation.THAILAND, "MET", "Metharom"));
        names.add(new NationName(Nation.THAILAND, "BNG", "Bunnag"));

        /*
         * Vietnam
         */
        names.add(new NationName(Nation.VIETNAM, "NGO", "Ngo"));
        names.add(new NationName(Nation.VIETNAM, "PHM", "Pham"));
        names.add(new NationName(Nation.VIETNAM, "VAN", "Van"));
        names.add(new NationName(Nation.VIETNAM, "HOA", "Hoang"));
        names.add(new NationName(Nation.VIETNAM, "PHN", "Phan"));
        names.add(new NationName(Nation.VIETNAM, "TRA", "Tran"));
        names.add(new NationName(Nation.VIETNAM, "NGU", "Nguyen"));

        // The caller receives the only reference to this list, so it can change it freely. Every
        // call runs all the additions again; a caller that needs the list often may hold on to one
        // result instead of calling repeatedly.
        return names;
    }
}
