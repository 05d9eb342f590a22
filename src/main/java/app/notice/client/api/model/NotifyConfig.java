/*
 * An immutable value of five notification settings: the constructor stores each argument as given
 * and the getters return it unchanged, with no checks, so null strings and a zero icon or priority
 * are kept as they are.
 */
package app.notice.client.api.model;

/** How a notification looks: the sending package, title, small icon, channel and priority. */
public class NotifyConfig {

    private final String sourcePackage;
    private final String title;
    /**
     * A drawable resource id; zero is stored like any other value.
     */
    private final int icon;
    private final String channel;
    private final int priority;

    public NotifyConfig(String sourcePackage, String title, int icon, String channel, int priority) {
        this.sourcePackage = sourcePackage;
        this.title = title;
        this.icon = icon;
        this.channel = channel;
        this.priority = priority;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getChannel() {
        return channel;
    }

    public int getPriority() {
        return priority;
    }
}
