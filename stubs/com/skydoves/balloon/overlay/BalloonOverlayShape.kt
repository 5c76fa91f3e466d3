// Stand-in for skydoves Balloon's BalloonOverlayShape: the shape of the hole the overlay leaves
// around the anchor view (BalloonOverlayRect; with no shape set the hole is an oval).
package com.skydoves.balloon.overlay

/**
 * Only BalloonOverlayRect extends it here, while the library also has oval, rounded-rect and
 * circle shapes; the balloon draws an oval for any shape but this one.
 */
sealed class BalloonOverlayShape
