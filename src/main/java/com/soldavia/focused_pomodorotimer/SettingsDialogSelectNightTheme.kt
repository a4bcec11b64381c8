/*
 * Click handler that writes AppTheme.NIGHT into the shared theme state through setSettingsTheme.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogSelectNightTheme(
    private val theme: MutableState<AppTheme>,
) : () -> Unit {
    override fun invoke() = setSettingsTheme(theme, AppTheme.NIGHT)
}
