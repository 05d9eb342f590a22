// Stand-in for the OPPO (HeyTap) push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package h.j.b.a.e;

/** A data message of the OPPO push service. */
public class b_2 {
    private final String content;

    public b_2(String content) {
        this.content = content;
    }

    public String a() {
        return content;
    }
}
