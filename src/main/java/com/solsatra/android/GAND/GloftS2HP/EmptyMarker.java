package com.solsatra.android.GAND.GloftS2HP;

/**
 * Declares a public final class with no members, holding no state.
 */
public final class EmptyMarker {
}
