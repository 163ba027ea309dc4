/*
 * Holds 94 fixed int values in private static fields; with no accessor, other classes can reach
 * them only by reflection. Neither declaration order nor name order follows value order, yet
 * together the values fill 2131165184 to 2131165277 once each: 94 fields against 2131165277 -
 * 2131165184 + 1 = 94 values.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class ViewIdConstants {
    /**
     * Values jump freely from field to field, so a field's position says nothing about its value;
     * look the value up rather than counting.
     */
    private static int viewId01 = 2131165203;
    private static int viewId02 = 2131165193;
    private static int viewId03 = 2131165206;
    private static int viewId04 = 2131165205;
    private static int viewId05 = 2131165256;
    private static int viewId06 = 2131165257;
    private static int viewId07 = 2131165225;
    private static int viewId08 = 2131165229;
    private static int viewId09 = 2131165240;
    private static int viewId10 = 2131165241;
    private static int viewId11 = 2131165242;
    private static int viewId12 = 2131165247;
    private static int viewId13 = 2131165248;
    private static int viewId14 = 2131165246;
    private static int viewId15 = 2131165249;
    private static int viewId16 = 2131165243;
    private static int viewId17 = 2131165252;
    private static int viewId18 = 2131165233;
    private static int viewId19 = 2131165232;
    private static int viewId20 = 2131165234;
    private static int viewId21 = 2131165235;
    private static int viewId22 = 2131165236;
    private static int viewId23 = 2131165227;
    private static int viewId24 = 2131165226;
    private static int viewId25 = 2131165231;
    private static int viewId26 = 2131165230;
    private static int viewId27 = 2131165190;
    /**
     * viewId62 is declared here, between viewId27 and viewId28; moving a declaration changes no
     * value.
     */
    private static int viewId62 = 2131165259;
    private static int viewId28 = 2131165237;
    private static int viewId29 = 2131165238;
    private static int viewId30 = 2131165224;
    private static int viewId31 = 2131165220;
    private static int viewId32 = 2131165223;
    private static int viewId33 = 2131165222;
    private static int viewId34 = 2131165221;
    private static int viewId35 = 2131165218;
    private static int viewId36 = 2131165273;
    private static int viewId37 = 2131165253;
    private static int viewId38 = 2131165255;
    private static int viewId39 = 2131165254;
    private static int viewId40 = 2131165245;
    private static int viewId41 = 2131165244;
    private static int viewId42 = 2131165201;
    /**
     * viewId43 holds the highest value in the table.
     */
    private static int viewId43 = 2131165277;
    private static int viewId44 = 2131165228;
    private static int viewId45 = 2131165262;
    private static int viewId46 = 2131165261;
    private static int viewId47 = 2131165258;
    private static int viewId48 = 2131165217;
    private static int viewId49 = 2131165266;
    private static int viewId50 = 2131165265;
    private static int viewId51 = 2131165264;
    private static int viewId52 = 2131165250;
    private static int viewId53 = 2131165263;
    private static int viewId54 = 2131165271;
    private static int viewId55 = 2131165219;
    private static int viewId56 = 2131165215;
    private static int viewId57 = 2131165216;
    private static int viewId58 = 2131165260;
    private static int viewId59 = 2131165268;
    private static int viewId60 = 2131165267;
    private static int viewId61 = 2131165272;
    private static int viewId63 = 2131165276;
    private static int viewId64 = 2131165274;
    private static int viewId65 = 2131165275;
    private static int viewId66 = 2131165269;
    private static int viewId67 = 2131165270;
    private static int viewId68 = 2131165251;
    private static int viewId69 = 2131165239;
    private static int viewId70 = 2131165197;
    private static int viewId71 = 2131165198;
    private static int viewId72 = 2131165199;
    private static int viewId73 = 2131165194;
    private static int viewId74 = 2131165207;
    private static int viewId75 = 2131165188;
    private static int viewId76 = 2131165196;
    private static int viewId77 = 2131165186;
    private static int viewId78 = 2131165185;
    private static int viewId79 = 2131165189;
    private static int viewId80 = 2131165187;
    /**
     * viewId81 holds the lowest value in the table.
     */
    private static int viewId81 = 2131165184;
    private static int viewId82 = 2131165209;
    private static int viewId83 = 2131165210;
    private static int viewId84 = 2131165208;
    private static int viewId85 = 2131165211;
    private static int viewId86 = 2131165213;
    private static int viewId87 = 2131165212;
    private static int viewId88 = 2131165214;
    private static int viewId89 = 2131165200;
    private static int viewId90 = 2131165192;
    private static int viewId91 = 2131165191;
    private static int viewId92 = 2131165195;
    private static int viewId93 = 2131165204;
    /**
     * Any added field needs a value outside 2131165184 to 2131165277 to keep the set free of
     * repeats.
     */
    private static int viewId94 = 2131165202;
}
