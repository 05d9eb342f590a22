/*
 * Marker display settings plus nullable icon, title and id lists; titles and ids default to null.
 */
package app.map.overlay2

import android.graphics.Bitmap

class MarkerParams(
    val width: Int,
    val height: Int,
    val visible: Boolean,
    val clickable: Boolean,
    val draggable: Boolean,
    val icons: List<Bitmap>?,
    val titles: List<String>? = null,
    val ids: List<String>? = null
)
