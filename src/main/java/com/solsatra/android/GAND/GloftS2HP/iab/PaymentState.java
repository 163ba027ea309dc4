package com.solsatra.android.GAND.GloftS2HP.iab;

/**
 * State of a card payment in BillingForm, which creates one and reads nothing from it.
 */
final class PaymentState {
}
