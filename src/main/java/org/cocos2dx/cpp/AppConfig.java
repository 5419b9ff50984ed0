/*
 * Holds mutable public static settings: counters, switches, ad unit and placement identifiers, and
 * keys. The other classes read them directly. Each field gets its starting value from its
 * initializer, and any class can reassign it at runtime.
 */
package org.cocos2dx.cpp;

/**
 * Static settings read by other classes. notificationPrefix prefixes the notification action and
 * appOpenAdUnitId is the app-open ad unit.
 */
public class AppConfig {
    public static String notificationPrefix = "168";
    /**
     * Starts at 1, not 0.
     */
    public static int currentLevel = 1;
    public static int on_Both = 0;
    public static int on_Distributed = 0;

    public static int on_Towards = 0;
    public static int startTimes = 0;
    /**
     * Starts at 2, unlike the other int settings here, which start at 0 (currentLevel starts at
     * 1).
     */
    public static int on_Client_server = 2;

    public static boolean on_PayShortestProbably = false;
    public static boolean on_PaneCts = false;

    public static boolean on_Height = false;

    public static String id = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String on_EnumeratorsImageId = "YOUR_APP_ID";
    public static String on_PlaceRubbish = "YOUR_PLACEMENT_ID_2";
    public static String on_WithVideoAnswer = "YOUR_PLACEMENT_ID_3";
    public static String on_ArrowExpressPriority = "YOUR_PLACEMENT_ID_1";

    public static String on_ScrollDelicious = "";
    public static String on_ContributionDepartment = "";
    public static String on_Farmland = "";
    public static String on_LinkageShort = "";

    public static String on_Parent = "";
    public static String on_Satisfiability = "";
    public static String on_WritingbrushStir = "";

    /**
     * Defaults to true. Unlike the switches above, which all start false.
     */
    public static boolean interstitialsEnabled = true;
    public static String ironSourceAppKey = "YOUR_APP_KEY";
    public static String hiInterstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_2";

    /**
     * Starts with the same string as id. The two are separate fields, so reassigning one leaves
     * the other unchanged.
     */
    public static String interstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_1";


    public static String hiRewardedAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String midRewardedAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_4";
    public static String midInterstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_5";
    public static String rewardedAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_6";
    /**
     * Copied into the static final AD_UNIT_ID when AppOpenManager is initialized, so changes
     * here after that have no effect there.
     */
    public static String appOpenAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_7";

    public static String on_Other = "YOUR_APP_KEY_2";
}
