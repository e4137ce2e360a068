// Stand-in for RxHttp's generated entry class (RxHttp is not served): one builder per request kind.
package rxhttp.wrapper.param;

public class z_2 {

    protected z_2() {
    }

    /** GET */
    public static d0_2 u(String url) {
        return new d0_2(url);
    }

    /** POST form */
    public static b0_2 B(String url) {
        return new b0_2(url);
    }

    /** POST JSON */
    public static c0_2 C(String url) {
        return new c0_2(url);
    }

    /** POST encrypted JSON */
    public static e0_2 A(String url) {
        return new e0_2(url);
    }
}
