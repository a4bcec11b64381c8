/*
 * Wraps content in MaterialTheme using the stock Material 3 dark or light scheme picked by
 * darkTheme; no colours are customised here.
 */
package com.soldavia.focused_pomodorotimer.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun FocusedPomodoroTimerTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
