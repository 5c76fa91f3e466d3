// Stand-in for skydoves Balloon's createBalloon DSL function (Kotlin top-level, file BalloonExtension).
package com.skydoves.balloon

import android.content.Context

inline fun createBalloon(context: Context, crossinline block: Balloon.Builder.() -> Unit): Balloon =
    Balloon.Builder(context).apply { block() }.build()
