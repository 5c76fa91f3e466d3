// Stand-in for skydoves Balloon's BalloonAnimation: how the balloon popup appears and disappears.
package com.skydoves.balloon;

/**
 * Only NONE and FADE exist here; the library's enum also has ELASTIC, CIRCULAR and OVERSHOOT.
 */
public enum BalloonAnimation {
    NONE,
    FADE
}
