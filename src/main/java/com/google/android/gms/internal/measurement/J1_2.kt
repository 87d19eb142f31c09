package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** R8 outline: a clickable modifier. */
object J1_2 {
    @JvmStatic
    fun v(modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(enabled = enabled, onClick = onClick)
}
