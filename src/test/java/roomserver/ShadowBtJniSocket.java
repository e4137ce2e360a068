// Stands in for the native side of com.bt.socket.BtJniSocket (library BtSocketHelper): its one
// native method, sendMsg, goes to the room server stand-in. Robolectric turns the class's
// System.loadLibrary into a no-op, so the class loads without the library.
package roomserver;

import com.bt.socket.BtJniSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BtJniSocket.class)
public class ShadowBtJniSocket {

    @Implementation
    protected void sendMsg(int msgId, int subType, byte[] data) {
        RoomServer.get().sendMsg(msgId, subType, data);
    }
}
