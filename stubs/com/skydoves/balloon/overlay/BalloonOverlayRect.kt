// Stand-in for skydoves Balloon's BalloonOverlayRect: a rectangular hole around the anchor.
package com.skydoves.balloon.overlay

object BalloonOverlayRect : BalloonOverlayShape()
