/*
 * Wraps the access URL string returned for an upload; no other fields.
 */
package com.lorrivex.golive.bean

data class UplaodBean(val accessUrl: String)
