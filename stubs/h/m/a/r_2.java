// Stand-in for ZXingLite's scan-result callback, under the shrunk name the app imports (h.m.a.r):
// c(text) receives a decoded code and answers whether it was handled.
package h.m.a;

public interface r_2 {
    boolean c(String result);
}
