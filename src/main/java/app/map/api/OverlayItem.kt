/*
 * Contract for a map overlay that exposes a string id and removal.
 */
package app.map.api

interface OverlayItem {

    fun getId(): String

    fun remove()

}
