/*
 * Marks list items that may be headers, on top of ListItem.
 */
package app.list

interface HeaderListItem : ListItem {
    val isHeader: Boolean
}
