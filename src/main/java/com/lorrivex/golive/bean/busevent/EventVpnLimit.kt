/*
 * An empty class with no fields or behaviour, so only its type can carry meaning.
 */
package com.lorrivex.golive.bean.busevent

/**
 * Instances hold no state, so any two instances can only be told apart by identity.
 */
class EventVpnLimit{
}
