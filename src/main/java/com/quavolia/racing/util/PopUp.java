/*
 * Holds the title and body text for each help, tip or warning pop-up, with one enum constant per
 * message. Each constant passes its two strings to the constructor, which stores them in public
 * fields that callers read directly. Bodies use \n\n as paragraph breaks, and several are joined
 * from string literals at compile time.
 */
package com.quavolia.racing.util;

public enum PopUp {

    /**
     * The upgrade and downgrade entries are worded as mirror images, and each names the button the
     * player must press before the game can continue.
     */
    NEEDS_UPGRADE
            (
                    "You Must Upgrade",
                    "You must Upgrade your car before continuing, hit the Upgrade button and choose a car component to Upgrade."
            ),
    NEEDS_DOWNGRADE
            (
                    "You Must Downgrade",
                    "You must Downgrade your car before continuing, hit the Downgrade button and choose a car component to Downgrade."
            ),
    /**
     * SPEED, CORNERING and ABILITY explain car and driver ratings that their text describes as
     * ranked out of 20. The titles are in capitals, matching the statistic labels.
     */
    SPEED
            (
                    "SPEED",
                    "This statistic ranks your car out of 20 and a car with higher Speed will perform better on tracks with many straights."
            ),
    CORNERING
        (
                "CORNERING",
                "This statistic ranks your car out of 20 and a car with higher Cornering will perform better on tracks with many Corners."
        ),
    ABILITY
            (
                    "ABILITY",
                    "This statistic ranks your driver out of 20, the higher a drivers ability, the more likely the driver to perform to a higher standard."
            ),
    /**
     * The race entries describe track ratings out of 20 and link straights to Speed and corners to
     * Cornering from the car entries above.
     */
    RACE_STRAIGHTS
        (
                "STRAIGHTS",
                "Out of 20, this shows the amount of Straights on a given Race, many straights will favour cars with a high Speed rating."
        ),
    RACE_CORNERS
            (
                    "CORNERS",
                    "Out of 20, this shows the amount of Corners on a given Race, many corners will favour cars with a high Cornering rating."
            ),
    RACE_OVERTAKING
            (
                    "OVERTAKING",
                    "Out of 20, this shows how easy it is for your drivers to pass during a Race." +
                            "\n\nThe larger this number, the less amount of time a car will generally spend blocked up behind slower ones and may affect your pitstop strategy."
            ),
    /**
     * The four blocking entries share two titles, one per session type, so orders and pit stops
     * show the same heading and differ only in body.
     */
    BLOCK_DRIVER_ORDERS_QUALY
            (
                    "Not allowed in Qualifying",
                    "You can't adjust your driver orders in Qualifying"
            ),
    BLOCK_PITSTOPS_QUALY(
                    "Not allowed in Qualifying",
                    "You can't adjust your pit stop strategy during Qualifying"
            ),
    BLOCK_DRIVER_ORDERS_RACE
            (
                "Not allowed during a Safety Car",
                "You can't adjust your driver orders during a Safety Car"
            ),
    BLOCK_PITSTOPS_RACE
            (
                    "Not allowed during a Safety Car",
                    "You can't adjust your pit stop strategy during a Safety Car"
            ),
    /**
     * Each paragraph pairs one order setting with its effect; aggression and blocking each have
     * two settings.
     */
    DRIVER_ORDERS
            (
                    "Driver Orders",
                    "Aggression, ease off - slow your car to save tyre wear and reduce chance of spinning" +
                            "\n\nAggression, push - gain extra tenths at the expense of extra tyre wear and risk of spinning and retirement"+
                            "\n\nBlocking, normal - Your car will block other cars without sacrificing your own speed" +
                            "\n\nBlocking, extreme - Your car will block other cars at all costs, slowing both cars"
            ),
    /**
     * Lists six weather states from mildest to most severe after a note that rain adds no
     * pitstops. The two trailing blank lines before the closing bracket change nothing in the
     * string.
     */
    WEATHER
            (
                    "Weather",
                    "There are currently no wet weather tyres, so no additional pitstops need to be made in the event of rain." +
                            "\n\nClear - No effect" +
                            "\n\nCloudy - No effect, but is rain coming?" +
                            "\n\nDrizzle - Cars are slighty slowed have a slight increased rate of spinning" +
                            "\n\nRain - Cars are slowed and have an increased rate of spinning, some drivers may slightly benefit from the conditions" +
                            "\n\nStorm - Cars are significantly slowed and have a high rate of spinning, some drivers may benefit from the conditions" +
                            "\n\nCyclone - Cars are drastically slowed and have a very high rate of spinning, some drivers may drastically benefit from the conditions"


            ),
    AGE
            (
                    "Age",
                    "A driver will typically peak in their early 20's and retire in their early 30's.  Drivers planning on retirement at the end of the current season have their age displayed in red."
            ),
    /**
     * HAPPY, CONTENT and SAD cover three morale levels, and each body ends with the same note that
     * morale does not affect performance. SAD is titled Unhappy, so its constant name and shown
     * title differ.
     */
    HAPPY
            (
                    "Happy",
                    "The Driver is happy with the car and has no intentions of leaving.\n\nNote Morale has no effect on performance."
            ),
    CONTENT
            (
                    "Content",
                    "The Driver is not happy with the car and patience is running out, some drivers have more loyalty than others before but eventually all drivers will look for a new team if things keep getting worse." +
                            "  Improve the car to change their mind.\n\nNote Morale has no effect on performance."
            ),
    SAD
            (
                    "Unhappy",
                    "The Driver is very unhappy with the car, feels his ability warrants better and is looking for a new team, improve the car to change their mind.\n\nNote Morale has no effect on performance."
            ),
    /**
     * EMAIL_ACTION, UNSPENT_COINS and CAN_UPGRADE are reminders whose bodies tell the player what
     * to do before continuing or starting a new season.
     */
    EMAIL_ACTION
            (
                    "Read all emails before continuing",
                    "You have a decision to make before this action is allowed.  Check your emails."
            ),
    UNSPENT_COINS
            (
                    "Spend Your Coins",
                    "Spend all of this Seasons Coins on next years car.  They cannot be carried over to next Season."
            ),

    CAN_UPGRADE
            (
                    "Upgrade Next Years Car Development",
                    "You are able to Research next years car further, go to the development tab and press the upgrade button before starting a new Season."
            ),

    /**
     * Relationships and loyalty help; both feed the interest score computed in
     * NegotiationUtils.getInterestFraction through relationship adjustments and loyalty / 20.
     */
    RELATIONSHIPS(
            "Driver Relationships",
            "A driver will form a relationship with a Team when winning his first Race and winning his first Championship.\n\nWhen a relationship is formed between a Driver and a Team there are benefits.  A 20% pay cut to sign if Driver signs for the particular Team and they will also be less likely to be unhappy and attempt to leave that Team."
    ),
    LOYALTY(
            "Driver Loyalty",
            "The lower this value, the easier the driver will become unhappy with an underforming car and start looking for a new Team."
    ),

    /**
     * PITSTOPS_PRO and PITSTOPS_LITE share a title and opening text; only the LITE body adds a
     * bracketed note on where soft tyres are available.
     */
    PITSTOPS_PRO("Pitstops","Each number represents a lap where a pitstop will occur to change tyres, watch your tyre wear and choose the right times to change them.\n\nHard Tyres - Low Wear\nSoft Tyres - Higher Speed High Wear\n\nTap the pitstop box to change the Tyre compound."),

    PITSTOPS_LITE("Pitstops","Each number represents a lap where a pitstop will occur to change tyres, watch your tyre wear and choose the right times to change them.\n\nHard Tyres - Low Wear\nSoft Tyres - Higher Speed High Wear (only available to user and AI in FLRM 2015 Pro)")

    ;

    /**
     * Public and not final, so any caller can overwrite a message, and because each constant is
     * one shared instance the change is seen everywhere.
     */
    public String title, body;

    /**
     * Enum constructors are implicitly private and run once per constant, in declaration order,
     * when the enum class initialises; that order also fixes ordinal() and values().
     */
    PopUp(String title, String body) {
        this.title = title;
        this.body = body;
    }


}
