// Stand-in for the vivo push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package h.r.a.z;

/** A notification message of the vivo push service: a() its title, b() its content. */
public class d_2 {
    private final String title;
    private final String content;

    public d_2(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String a() {
        return title;
    }

    public String b() {
        return content;
    }
}
