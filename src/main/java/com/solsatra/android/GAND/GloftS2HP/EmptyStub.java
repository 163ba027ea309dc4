package com.solsatra.android.GAND.GloftS2HP;

/**
 * Public final class with no fields or methods, so it carries no state.
 */
public final class EmptyStub {
}
