// Stand-in for skydoves Balloon's BalloonOverlayShape: the shape of the hole the overlay leaves
// around the anchor view (BalloonOverlayOval or BalloonOverlayRect).
package com.skydoves.balloon.overlay

sealed class BalloonOverlayShape
