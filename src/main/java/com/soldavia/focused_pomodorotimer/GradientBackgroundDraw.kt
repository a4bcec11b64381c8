/*
 * Paints the whole canvas with a linear gradient from the mode color to the theme's background
 * base, in a direction taken from an observed angle in degrees.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

internal class GradientBackgroundDraw(
    private val modeColor: Color,
    private val currentThemeColors: ThemeColors,
    private val gradientAngle: State<Float>
) : (DrawScope) -> Unit {
    /**
     * gradientAngle.value is read on each draw, so a changed angle takes effect on the next draw
     * without rebuilding this object.
     */
    override fun invoke(canvas: DrawScope) {
        val colors = listOf(modeColor, currentThemeColors.backgroundBase)
        // Start and end lie on opposite sides of the canvas center along the gradient angle.
        val start = Offset(
            (0.5f + 0.5f * cos(Math.toRadians(gradientAngle.value.toDouble())).toFloat()) * canvas.size.width,
            (0.5f + 0.5f * sin(Math.toRadians(gradientAngle.value.toDouble())).toFloat()) * canvas.size.height
        )
        // Adding 180 degrees mirrors the start point through the center; for angle 0 on a 100x50
        // canvas, start is (100, 25) and end is (0, 25).
        val end = Offset(
            (0.5f + 0.5f * cos(Math.toRadians(gradientAngle.value + 180.0)).toFloat()) * canvas.size.width,
            (0.5f + 0.5f * sin(Math.toRadians(gradientAngle.value + 180.0)).toFloat()) * canvas.size.height
        )
        // With no size or offset given, drawRect fills the entire DrawScope.
        canvas.drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = start,
                end = end
            )
        )
    }
}
