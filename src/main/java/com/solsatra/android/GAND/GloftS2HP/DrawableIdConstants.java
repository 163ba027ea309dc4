/*
 * Holds 86 fixed int values in private static fields whose name order does not follow value order;
 * with no accessor, other classes can reach them only by reflection. Taken together the values
 * fill 2130837504 to 2130837589 once each, in five runs traced below.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class DrawableIdConstants {
    /**
     * drawableId01 to drawableId26 rise by one from 2130837530 to 2130837555.
     */
    private static int drawableId01 = 2130837530;
    private static int drawableId02 = 2130837531;
    private static int drawableId03 = 2130837532;
    private static int drawableId04 = 2130837533;
    private static int drawableId05 = 2130837534;
    private static int drawableId06 = 2130837535;
    private static int drawableId07 = 2130837536;
    private static int drawableId08 = 2130837537;
    private static int drawableId09 = 2130837538;
    private static int drawableId10 = 2130837539;
    private static int drawableId11 = 2130837540;
    private static int drawableId12 = 2130837541;
    private static int drawableId13 = 2130837542;
    private static int drawableId14 = 2130837543;
    private static int drawableId15 = 2130837544;
    private static int drawableId16 = 2130837545;
    private static int drawableId17 = 2130837546;
    private static int drawableId18 = 2130837547;
    private static int drawableId19 = 2130837548;
    private static int drawableId20 = 2130837549;
    private static int drawableId21 = 2130837550;
    private static int drawableId22 = 2130837551;
    private static int drawableId23 = 2130837552;
    private static int drawableId24 = 2130837553;
    private static int drawableId25 = 2130837554;
    private static int drawableId26 = 2130837555;
    /**
     * drawableId27 holds the lowest value in the table; the run from drawableId62 onward starts
     * one above it.
     */
    private static int drawableId27 = 2130837504;
    /**
     * drawableId28 to drawableId35 hold the top eight values, 2130837582 to 2130837589.
     */
    private static int drawableId28 = 2130837582;
    private static int drawableId29 = 2130837583;
    private static int drawableId30 = 2130837584;
    private static int drawableId31 = 2130837585;
    private static int drawableId32 = 2130837586;
    private static int drawableId33 = 2130837587;
    private static int drawableId34 = 2130837588;
    private static int drawableId35 = 2130837589;
    /**
     * drawableId36 to drawableId61 resume just after drawableId26, covering 2130837556 to
     * 2130837581.
     */
    private static int drawableId36 = 2130837556;
    private static int drawableId37 = 2130837557;
    private static int drawableId38 = 2130837558;
    private static int drawableId39 = 2130837559;
    private static int drawableId40 = 2130837560;
    private static int drawableId41 = 2130837561;
    private static int drawableId42 = 2130837562;
    private static int drawableId43 = 2130837563;
    private static int drawableId44 = 2130837564;
    private static int drawableId45 = 2130837565;
    private static int drawableId46 = 2130837566;
    private static int drawableId47 = 2130837567;
    private static int drawableId48 = 2130837568;
    private static int drawableId49 = 2130837569;
    private static int drawableId50 = 2130837570;
    private static int drawableId51 = 2130837571;
    private static int drawableId52 = 2130837572;
    private static int drawableId53 = 2130837573;
    private static int drawableId54 = 2130837574;
    private static int drawableId55 = 2130837575;
    private static int drawableId56 = 2130837576;
    private static int drawableId57 = 2130837577;
    private static int drawableId58 = 2130837578;
    private static int drawableId59 = 2130837579;
    private static int drawableId60 = 2130837580;
    private static int drawableId61 = 2130837581;
    /**
     * drawableId62 to drawableId86 cover 2130837505 to 2130837529, closing the gap between
     * drawableId27 and drawableId01.
     */
    private static int drawableId62 = 2130837505;
    private static int drawableId63 = 2130837506;
    private static int drawableId64 = 2130837507;
    private static int drawableId65 = 2130837508;
    private static int drawableId66 = 2130837509;
    private static int drawableId67 = 2130837510;
    private static int drawableId68 = 2130837511;
    private static int drawableId69 = 2130837512;
    private static int drawableId70 = 2130837513;
    private static int drawableId71 = 2130837514;
    private static int drawableId72 = 2130837515;
    private static int drawableId73 = 2130837516;
    private static int drawableId74 = 2130837517;
    private static int drawableId75 = 2130837518;
    private static int drawableId76 = 2130837519;
    private static int drawableId77 = 2130837520;
    private static int drawableId78 = 2130837521;
    private static int drawableId79 = 2130837522;
    private static int drawableId80 = 2130837523;
    private static int drawableId81 = 2130837524;
    private static int drawableId82 = 2130837525;
    private static int drawableId83 = 2130837526;
    private static int drawableId84 = 2130837527;
    private static int drawableId85 = 2130837528;
    /**
     * Counting check: 26 + 1 + 8 + 26 + 25 = 86 fields and 2130837589 - 2130837504 + 1 = 86
     * values, which is why no value repeats.
     */
    private static int drawableId86 = 2130837529;
}
