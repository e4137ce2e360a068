// Stand-in for RxHttp's generated entry class under its plain name (RxHttp is not served); the
// same builders as z_2.
package rxhttp.wrapper.param;

public class RxHttp extends z_2 {

    private RxHttp() {
    }
}
