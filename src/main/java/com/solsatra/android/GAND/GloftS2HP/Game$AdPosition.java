package com.solsatra.android.GAND.GloftS2HP;

public enum Game$AdPosition {
   CUSTOM,
   NORMAL_VERTICAL,
   REVERSE_VERTICAL,
   NORMAL_HORIZONTAL,
   REVERSE_HORIZONTAL,
   CUSTOM_TOP_RIGHT;

}
