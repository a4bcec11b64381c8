/*
 * Strips non-digits from typed daily-goal text, keeps four at most, and stores it through
 * setSettingsDailyGoal.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogDailyGoalInput(
    private val dailyGoal: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) =
        setSettingsDailyGoal(dailyGoal, it.filter { c -> c.isDigit() }.take(4))
}
