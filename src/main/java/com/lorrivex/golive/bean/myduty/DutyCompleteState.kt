/*
 * Immutable data holder wrapping a single UpdateDuty as taskResult, with value-based equality.
 */
package com.lorrivex.golive.bean.myduty

data class DutyCompleteState(
    val taskResult: UpdateDuty
)
