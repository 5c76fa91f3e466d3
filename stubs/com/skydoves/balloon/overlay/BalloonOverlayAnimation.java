// Stand-in for skydoves Balloon's BalloonOverlayAnimation: how the dimming overlay appears.
package com.skydoves.balloon.overlay;

public enum BalloonOverlayAnimation {
    NONE,
    FADE
}
