/*
 * Click handler that writes AppTheme.OCEAN into the shared theme state through setSettingsTheme.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogSelectOceanTheme(
    private val theme: MutableState<AppTheme>,
) : () -> Unit {
    override fun invoke() = setSettingsTheme(theme, AppTheme.OCEAN)
}
