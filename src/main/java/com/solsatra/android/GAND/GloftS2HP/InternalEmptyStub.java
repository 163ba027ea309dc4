package com.solsatra.android.GAND.GloftS2HP;

/**
 * Declares a package-private final class with no members, holding no state.
 */
final class InternalEmptyStub {
}
