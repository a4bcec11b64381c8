/*
 * Shows the system bars again when the owning DisposableEffect is disposed; if the insets
 * controller is null, dispose does nothing.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class ShowSystemBarsOnDispose(private val windowInsetsController: WindowInsetsControllerCompat?) :
    DisposableEffectResult {
    override fun dispose() {
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
    }
}
