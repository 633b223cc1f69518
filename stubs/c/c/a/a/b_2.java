// Stand-in for the ad library's splash configuration (shrunk name c.c.a.a.b_2): the ad service is
// not part of this project; it keeps what the caller sets.
package c.c.a.a;

public class b_2 {
    boolean enabled;
    String adUnitId;
    int icon;
    int banner;
    String[] extras;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(int icon) {
        this.icon = icon;
    }

    public void a(int banner) {
        this.banner = banner;
    }

    public void a(String[] extras) {
        this.extras = extras;
    }
}
