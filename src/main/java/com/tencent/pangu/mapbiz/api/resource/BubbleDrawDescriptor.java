/*
 * Holds the settings for drawing one map bubble (text, language, type codes, direction, day or
 * night mode, font, icon, colour, title font sizes and screen density) as public fields with
 * chained setters and plain getters. The constructor calls reset, so each new object starts from
 * the same defaults, and reset can be called again to reuse an object. isValid decides whether the
 * current fields are enough to draw. equals, hashCode and toString let descriptors be compared by
 * value, used as hash keys and logged.
 */
package com.tencent.pangu.mapbiz.api.resource;

import android.graphics.Color;

import java.util.Objects;

public class BubbleDrawDescriptor {
    public String text_content;
    public String language;
    /**
     * Starts at -1 after reset; isValid treats the value 10 specially, needing optional_type
     * instead of text.
     */
    public short bubble_type;
    public short optional_type;
    public short bubble_direction;
    public boolean day_mode;
    public String font_name;
    public String icon;
    public int font_color;
    public int font_size_for_main_title;
    public int font_size_for_sub_title;
    public float map_screen_density;

    public BubbleDrawDescriptor() {
        reset();
    }

    /**
     * Each chained setter returns this, so calls can follow one another, as in new
     * BubbleDrawDescriptor().setTextContent(t).setBubbleType(b); setIcon returns void and so ends
     * a chain.
     */
    public BubbleDrawDescriptor setTextContent(String textContent) {
        this.text_content = textContent;
        return this;
    }

    public BubbleDrawDescriptor setLanguage(String language) {
        this.language = language;
        return this;
    }

    public BubbleDrawDescriptor setBubbleType(short bubbleType) {
        this.bubble_type = bubbleType;
        return this;
    }

    public BubbleDrawDescriptor setOptionalType(short optionalType) {
        this.optional_type = optionalType;
        return this;
    }

    public BubbleDrawDescriptor setBubbleDirection(short bubbleDirection) {
        this.bubble_direction = bubbleDirection;
        return this;
    }

    public BubbleDrawDescriptor setDayMode(boolean dayMode) {
        this.day_mode = dayMode;
        return this;
    }

    public BubbleDrawDescriptor setFontName(String fontName) {
        this.font_name = fontName;
        return this;
    }

    public BubbleDrawDescriptor setFontColor(int fontColor) {
        this.font_color = fontColor;
        return this;
    }

    public BubbleDrawDescriptor setFontSizeForMainTitle(int fontSize) {
        this.font_size_for_main_title = fontSize;
        return this;
    }

    public BubbleDrawDescriptor setFontSizeForSubTitle(int fontSize) {
        this.font_size_for_sub_title = fontSize;
        return this;
    }

    public BubbleDrawDescriptor setMapScreenDensity(float density) {
        this.map_screen_density = density;
        return this;
    }

    public String getTextContent() {
        return this.text_content;
    }

    public String getLanguage() {
        return this.language;
    }

    public short getBubbleType() {
        return this.bubble_type;
    }

    public short getOptionalType() {
        return this.optional_type;
    }

    public short getBubbleDirection() {
        return this.bubble_direction;
    }

    public boolean isDayMode() {
        return this.day_mode;
    }

    public String getFontName() {
        return this.font_name;
    }

    public int getFontColor() {
        return this.font_color;
    }

    public int getFontSizeForMainTitle() {
        return this.font_size_for_main_title;
    }

    public int getFontSizeForSubTitle() {
        return this.font_size_for_sub_title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return this.icon;
    }

    public float getMapScreenDensity() {
        return this.map_screen_density;
    }

    /**
     * Puts every field back to its default, which the constructor relies on. The three type fields
     * become -1 and text_content becomes empty, so a freshly reset descriptor fails isValid until
     * text is set, or a type of 10 with a positive optional type.
     */
    public void reset() {
        this.text_content = "";
        this.language = "zh-cn";
        this.bubble_type = -1;
        this.optional_type = -1;
        this.bubble_direction = -1;
        this.day_mode = true;
        this.font_name = "";
        this.icon = "";
        // Color.rgb sets alpha to 255, so the default font colour is opaque white.
        this.font_color = Color.rgb(255, 255, 255);
        this.font_size_for_main_title = 32;
        this.font_size_for_sub_title = 24;
        this.map_screen_density = 2.0f;
    }

    /**
     * Example: bubble_type 10 with optional_type 0 returns false, and with 3 returns true whatever
     * the text; bubble_type 2 with text "" or null returns false, and with "A" returns true.
     */
    public boolean isValid() {
        // Bubble type 10 needs an optional type instead of text
        if (this.bubble_type == 10) {
            if (this.optional_type <= 0) {
                return false;
            }
        } else if (this.text_content == null || this.text_content.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
            BubbleDrawDescriptor p = (BubbleDrawDescriptor) o;
            // Float.compare keeps this consistent with the Float hash used in hashCode: NaN equals
            // NaN, while 0.0f and -0.0f count as different.
            if (this.bubble_type != p.bubble_type || this.optional_type != p.optional_type || this.bubble_direction != p.bubble_direction || this.day_mode != p.day_mode || this.font_color != p.font_color || this.font_size_for_main_title != p.font_size_for_main_title || this.font_size_for_sub_title != p.font_size_for_sub_title || Float.compare(p.map_screen_density, this.map_screen_density) != 0 || (this.text_content == null ? p.text_content != null : !this.text_content.equals(p.text_content))) {
                return false;
            }
            if (!this.language.equals(p.language) || !this.font_name.equals(p.font_name)) {
                return false;
            }
            if (!this.icon.equals(p.icon)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes the same twelve fields that equals compares, so two descriptors that are equal also
     * get the same hash.
     */
    @Override
    public int hashCode() {
        // minSdk is 21, so Objects.hash (API 19) is always there.
        return Objects.hash(new Object[]{this.text_content, this.language, Short.valueOf(this.bubble_type), Short.valueOf(this.optional_type), Short.valueOf(this.bubble_direction), Boolean.valueOf(this.day_mode), this.font_name, this.icon, Integer.valueOf(this.font_color), Integer.valueOf(this.font_size_for_main_title), Integer.valueOf(this.font_size_for_sub_title), Float.valueOf(this.map_screen_density)});
    }

    /**
     * Lists every field except language, and writes day_mode as the word day or night rather than
     * true or false.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BubbleDrawDescriptor{");
        sb.append("text_content='");
        sb.append(this.text_content);
        sb.append('\'');
        sb.append(", bubble_type=");
        sb.append(this.bubble_type);
        sb.append(", optional_type=");
        sb.append(this.optional_type);
        sb.append(", bubble_direction=");
        sb.append(this.bubble_direction);
        sb.append(", day_mode=");
        String dayText = "day";
        sb.append(this.day_mode ? dayText : "night");
        sb.append(", font_name='");
        sb.append(this.font_name);
        sb.append('\'');
        sb.append(", font_color=");
        sb.append(this.font_color);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", font_size_for_main_title=");
        sb.append(this.font_size_for_main_title);
        sb.append(", font_size_for_sub_title=");
        sb.append(this.font_size_for_sub_title);
        sb.append(", map_screen_density=");
        sb.append(this.map_screen_density);
        sb.append('}');
        return sb.toString();
    }
}
