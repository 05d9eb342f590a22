/*
 * Plain named on/off setting with public fields and accessors. getName turns a null name into an
 * empty string, but the field itself can still hold null.
 */
package app.model2;

public class Setting {
    public boolean enabled;
    public String name;

    public Setting(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
