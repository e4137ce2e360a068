// Stands in for the push engine's status probe (package media, not to be had): it resolves the host
// of the push URL and reports "local ip,server ip" to the handler under the given message code,
// once when period is negative, else every period ms until interrupted.
package media;

import android.os.Handler;
import android.os.Message;

import java.net.InetAddress;
import java.net.URI;

public class StatusThread extends Thread {

    private final int what;
    private final Handler handler;
    private final String url;
    private final int period;

    public StatusThread(int what, Handler handler, String url, int period) {
        super("StatusThread");
        setDaemon(true);
        this.what = what;
        this.handler = handler;
        this.url = url;
        this.period = period;
    }

    @Override
    public void run() {
        do {
            String server = "0.0.0.0";
            String local = "0.0.0.0";
            try {
                server = InetAddress.getByName(URI.create(url).getHost()).getHostAddress();
                local = InetAddress.getLocalHost().getHostAddress();
            } catch (Exception ignored) {
                // An unknown host keeps 0.0.0.0, as before the first report.
            }
            handler.sendMessage(Message.obtain(handler, what, local + "," + server));
            if (period < 0) {
                return;
            }
            try {
                Thread.sleep(period);
            } catch (InterruptedException e) {
                return;
            }
        } while (true);
    }
}
