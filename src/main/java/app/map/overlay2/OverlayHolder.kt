/*
 * Base overlay that wraps a mutable value; subclasses supply the id and the removal behaviour.
 */
package app.map.overlay2

import app.map.api.OverlayItem

abstract class OverlayHolder<T>(var value: T) : OverlayItem
