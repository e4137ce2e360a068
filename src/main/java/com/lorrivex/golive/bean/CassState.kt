/*
 * Enumerates three call states, declared as INVITING, CAALLING, EDN.
 */
package com.lorrivex.golive.bean

enum class CassState {
    INVITING, CAALLING, EDN
}
