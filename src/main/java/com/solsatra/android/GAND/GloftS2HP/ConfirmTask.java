/*
 * An empty final class with only a public no-argument constructor.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class ConfirmTask
{
    /**
     * Constructor
     */
    public ConfirmTask()
    {
        super();
    }
}
