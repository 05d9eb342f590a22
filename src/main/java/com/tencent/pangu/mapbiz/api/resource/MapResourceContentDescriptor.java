/*
 * Describes one map resource image: an id, width and height, depth, scale, an anchor point and the
 * raw byte buffer. The constructor runs reset to fill in defaults. Most setters return this for
 * chaining, and isValid checks that the id, size and buffer are set before the content is used.
 */
package com.tencent.pangu.mapbiz.api.resource;

public class MapResourceContentDescriptor {
    public int id;
    public short width;
    public short height;
    public int depth;
    public float scale;
    public float anchorX;
    public float anchorY;
    /**
     * Kept by reference: setBuffer stores the caller's array and getBuffer returns that same
     * array, so later changes by the caller show through.
     */
    public byte[] buffer;

    public MapResourceContentDescriptor() {
        reset();
    }

    public float getAnchorX() {
        return this.anchorX;
    }

    public float getAnchorY() {
        return this.anchorY;
    }

    /**
     * The defaults are id -1, zero size and a null buffer, so a reset descriptor always fails
     * isValid. The anchor defaults to 0.5 on both axes, the midpoint of its 0 to 1 range.
     */
    public void reset() {
        this.id = -1;
        this.width = 0;
        this.height = 0;
        this.depth = 0;
        this.scale = 1.0f;
        this.anchorX = 0.5f;
        this.anchorY = 0.5f;
        this.buffer = null;
    }

    public MapResourceContentDescriptor setId(int id) {
        this.id = id;
        return this;
    }

    public MapResourceContentDescriptor setWidth(short width) {
        this.width = width;
        return this;
    }

    public MapResourceContentDescriptor setHeight(short height) {
        this.height = height;
        return this;
    }

    public MapResourceContentDescriptor setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public MapResourceContentDescriptor setScale(float scale) {
        this.scale = scale;
        return this;
    }

    // Anchor is clamped to [0, 1]
    public void setAnchorX(float anchorX) {
        // The value is assigned first and then pulled into range, so 1.5f ends as 1.0f and -0.2f
        // ends as 0.0f. Unlike the other setters, this one returns void and cannot be chained.
        this.anchorX = anchorX;
        if (this.anchorX < 0.0f) {
            this.anchorX = 0.0f;
        }
        if (this.anchorX > 1.0f) {
            this.anchorX = 1.0f;
        }
    }

    public void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
        if (this.anchorY < 0.0f) {
            this.anchorY = 0.0f;
        }
        if (this.anchorY > 1.0f) {
            this.anchorY = 1.0f;
        }
    }

    public MapResourceContentDescriptor setBuffer(byte[] buffer) {
        this.buffer = buffer;
        return this;
    }

    public int getId() {
        return this.id;
    }

    public short getWidth() {
        return this.width;
    }

    public short getHeight() {
        return this.height;
    }

    public int getDepth() {
        return this.depth;
    }

    public float getScale() {
        return this.scale;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    /**
     * Depth and scale are not checked. An id of 0 counts as unset, as does a width or height of 0
     * or below.
     */
    public boolean isValid() {
        return this.id > 0 && this.width > 0 && this.height > 0 && this.buffer != null;
    }
}
