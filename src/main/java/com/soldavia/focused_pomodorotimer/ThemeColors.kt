/*
 * Defines the palette type and four builders, one per AppTheme, each returning a new ThemeColors
 * filled with fixed ARGB values. getCurrentThemeColors picks the builder by theme; as a when
 * expression over the enum it must cover every value, so adding a theme fails to compile until it
 * gets a branch here.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.ui.graphics.Color

/**
 * One theme's palette. The background gradient runs from the current mode's colour to
 * backgroundBase, and a dark backgroundBase makes the whole app dark.
 */
data class ThemeColors(
    val backgroundBase: Color,
    val focusColor: Color,
    val shortBreakColor: Color,
    val longBreakColor: Color,
    val surface: Color,
    val onSurface: Color,
    val primaryAccent: Color,
    val onPrimaryAccent: Color
)

/**
 * Every call builds a fresh instance; as a data class, equal palettes still compare equal, which
 * the tests rely on.
 */
fun getDefaultThemeColors() = ThemeColors(
    backgroundBase = Color(0xFFFFF4EC),
    focusColor = Color(0xFFF28B7D),
    shortBreakColor = Color(0xFF8FD3C7),
    longBreakColor = Color(0xFF9DB5EA),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF2B2B2B),
    primaryAccent = Color(0xFFD84A35),
    onPrimaryAccent = Color(0xFFFFFFFF)
)

fun getNightThemeColors() = ThemeColors(
    backgroundBase = Color(0xFF121826),
    focusColor = Color(0xFF5E3F99),
    shortBreakColor = Color(0xFF1F7A71),
    longBreakColor = Color(0xFF2D5F99),
    surface = Color(0xFF1E2636),
    onSurface = Color(0xFFECEFF4),
    primaryAccent = Color(0xFF8C9EFF),
    onPrimaryAccent = Color(0xFF0D1321)
)

fun getForestThemeColors() = ThemeColors(
    backgroundBase = Color(0xFFE8F3E4),
    focusColor = Color(0xFF8DBF7F),
    shortBreakColor = Color(0xFFC9DE9A),
    longBreakColor = Color(0xFF7FB5A8),
    surface = Color(0xFFF7FBF5),
    onSurface = Color(0xFF1F3320),
    primaryAccent = Color(0xFF2E7D32),
    onPrimaryAccent = Color(0xFFFFFFFF)
)

fun getOceanThemeColors() = ThemeColors(
    backgroundBase = Color(0xFFE3F2FA),
    focusColor = Color(0xFF6FB7E3),
    shortBreakColor = Color(0xFF9DE3EC),
    longBreakColor = Color(0xFF7F9FD6),
    surface = Color(0xFFF5FBFE),
    onSurface = Color(0xFF0D2A3A),
    primaryAccent = Color(0xFF0277BD),
    onPrimaryAccent = Color(0xFFFFFFFF)
)

/**
 * Called on each recomposition of the timer screen, so no palette is cached between theme
 * switches.
 */
fun getCurrentThemeColors(theme: AppTheme) = when (theme) {
    AppTheme.DEFAULT -> getDefaultThemeColors()
    AppTheme.NIGHT -> getNightThemeColors()
    AppTheme.FOREST -> getForestThemeColors()
    AppTheme.OCEAN -> getOceanThemeColors()
}
