/*
 * Turns the dialog's text fields into whole minutes and passes them, with the chosen theme, to
 * onSaveSettings. Each field is read through its getter, parsed with toIntOrNull, and clamped to
 * its range. A field that does not parse, such as an empty one, gets a fixed fallback.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogSave(
    private val onSaveSettings: (Int, Int, Int, Int, AppTheme) -> Unit,
    private val focusLength: MutableState<String>,
    private val shortBreak: MutableState<String>,
    private val longBreak: MutableState<String>,
    private val dailyGoal: MutableState<String>,
    private val theme: MutableState<AppTheme>,
) : () -> Unit {
    override fun invoke() {
        val minFocusMinutes = 1
        val maxFocusMinutes = 6 * 60
        // Empty or unparsable text gives 25, "500" is clamped to 360, and "0" becomes 1.
        val focusMinutes =
            getSettingsFocusLength(focusLength).toIntOrNull()?.coerceIn(
                minFocusMinutes,
                maxFocusMinutes,
            ) ?: 25
        val minShortBreakMinutes = 1
        val maxShortBreakMinutes = 60
        val shortBreakMinutes =
            getSettingsShortBreak(shortBreak).toIntOrNull()?.coerceIn(minShortBreakMinutes, maxShortBreakMinutes) ?: 5
        val minLongBreakMinutes = 1
        val maxLongBreakMinutes = 120
        val longBreakMinutes =
            getSettingsLongBreak(longBreak).toIntOrNull()?.coerceIn(minLongBreakMinutes, maxLongBreakMinutes) ?: 15
        val minDailyGoalMinutes = 1
        val maxDailyGoalMinutes = 24 * 60
        // Four typed digits can reach 9999, so the clamp caps the goal at 1440, one full day.
        val dailyGoalMinutes =
            getSettingsDailyGoal(dailyGoal).toIntOrNull()?.coerceIn(minDailyGoalMinutes, maxDailyGoalMinutes) ?: 120
        onSaveSettings(focusMinutes, shortBreakMinutes, longBreakMinutes, dailyGoalMinutes, getSettingsTheme(theme))
    }
}
