package app.map.overlay2;

/**
 * How the map's controls are laid out: whether it scrolls by gesture, and where its logo sits
 * (position, scale and margins in px).
 */
public class LocationSource {

    public boolean scrollGesturesEnabled = true;
    public int logoPosition;
    public float logoScale = 1.0F;
    public int logoMarginTop;
    public int logoMarginBottom;
    public int logoMarginLeft;
    public int logoMarginRight;

    public void configure(int logoPosition, float logoScale, int marginBottom, int marginTop, int marginLeft, int marginRight) {
        this.logoPosition = logoPosition;
        this.logoScale = logoScale;
        this.logoMarginBottom = marginBottom;
        this.logoMarginTop = marginTop;
        this.logoMarginLeft = marginLeft;
        this.logoMarginRight = marginRight;
    }
}
