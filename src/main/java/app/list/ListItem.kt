/*
 * Requires every list item to expose an integer item type.
 */
package app.list

interface ListItem {
    val itemType: Int
}
