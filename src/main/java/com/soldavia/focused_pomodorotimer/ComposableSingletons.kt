/*
 * Stores each composable lambda once as a value: the app root, the play/pause icon, the
 * save-button label, and previews for each theme and the settings dialog. The root keeps the
 * selected AppTheme in remembered state. It derives dark mode from that theme's background colour
 * and hands PomodoroTimerApp a callback that replaces the state, so a theme change recomposes the
 * whole tree. The previews show fixed themes and sample settings with callbacks that do nothing.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.soldavia.focused_pomodorotimer.ui.theme.FocusedPomodoroTimerTheme

object ComposableSingletons {
  internal object MainActivityKt {
    internal val appContent: @Composable () -> Unit = {
        var currentAppTheme by remember { mutableStateOf(AppTheme.DEFAULT) }
        val currentColors = getCurrentThemeColors(currentAppTheme)
        val isDark = currentColors.backgroundBase.luminance() < 0.5f
        FocusedPomodoroTimerTheme(darkTheme = isDark) {
            PomodoroTimerApp(
                currentTheme = currentAppTheme,
                onThemeChange = { newTheme -> currentAppTheme = newTheme }
            )
        }
    }

    /**
     * The AnimatedContentScope receiver makes this the content of an AnimatedContent keyed on the
     * running flag. The pause icon is 32dp and the play icon 36dp, and the label names the action
     * a tap will take.
     */
    internal val playPauseIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isTimerRunning ->
        Icon(
            painterResource(if (isTimerRunning) R.drawable.ic_pause else R.drawable.ic_play),
            if (isTimerRunning) "Pause Timer" else "Start Timer",
            Modifier.size(if (isTimerRunning) 32.dp else 36.dp)
        )
    }

    /**
     * The RowScope receiver lets this fill a Button's content slot.
     */
    internal val saveSettingsLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Save Settings",
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    internal val defaultThemePreview: @Composable () -> Unit = {
        PomodoroTimerApp(currentTheme = AppTheme.DEFAULT)
    }

    internal val nightThemePreview: @Composable () -> Unit = {
        PomodoroTimerApp(currentTheme = AppTheme.NIGHT)
    }

    internal val forestThemePreview: @Composable () -> Unit = {
        PomodoroTimerApp(currentTheme = AppTheme.FOREST)
    }

    internal val oceanThemePreview: @Composable () -> Unit = {
        PomodoroTimerApp(currentTheme = AppTheme.OCEAN)
    }

    /**
     * 1800 focused seconds is 30 of the 120-minute goal. The five-argument save callback ignores
     * its values.
     */
    internal val settingsDialogPreview: @Composable () -> Unit = {
        SettingsDialog(
            workDuration = 25,
            shortBreak = 5,
            longBreak = 15,
            dailyGoalMinutes = 120,
            focusedSecondsToday = 1800,
            currentTheme = AppTheme.DEFAULT,
            themeColors = getDefaultThemeColors(),
            onSaveSettings = { _, _, _, _, _ -> },
            onTestRingtone = {}
        )
    }

    internal val settingsDialogNightPreview: @Composable () -> Unit = {
        SettingsDialog(
            workDuration = 25,
            shortBreak = 5,
            longBreak = 15,
            dailyGoalMinutes = 120,
            focusedSecondsToday = 4500,
            currentTheme = AppTheme.NIGHT,
            themeColors = getNightThemeColors(),
            onSaveSettings = { _, _, _, _, _ -> },
            onTestRingtone = {}
        )
    }
  }
}
