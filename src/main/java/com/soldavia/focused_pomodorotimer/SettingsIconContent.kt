/*
 * Renders a 24 dp rounded settings icon tinted with the theme's onSurface color, packaged as a
 * composable no-argument lambda object.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SettingsIconContent(private val currentThemeColors: ThemeColors) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The content description gives accessibility services a spoken label for the icon.
        Icon(
            imageVector = Icons.Rounded.Settings,
            contentDescription = "Settings",
            modifier = Modifier.size(24.dp),
            tint = currentThemeColors.onSurface
        )
    }
}
