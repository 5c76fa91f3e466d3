// Stand-in for skydoves Balloon's BalloonOverlayOval: an oval hole around the anchor (the default).
package com.skydoves.balloon.overlay

object BalloonOverlayOval : BalloonOverlayShape()
