/*
 * Feeds encoded audio and video packets to an RTMPDeliver connection from one background thread.
 * Producers call enqueueAudio and enqueueVideo, which stamp each packet with a shared sequence
 * number and put it on its own queue, but only while connected is true. startDelivery starts a
 * thread that connects and then calls pushNextPacket in a loop that interleaves the two queues and
 * builds one rising timestamp. stopDelivery bumps generation so the current thread leaves its
 * loop, and after a push failure the thread stops itself and schedules a reconnect through
 * restartHandler three seconds later.
 */
package app.stream;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.deliver.RTMPDeliver;

import java.util.concurrent.ConcurrentLinkedQueue;

public class FramePusher {
  //音频推流成功状态
  boolean audioJustSent = false;
  //音频1包时间戳
  long lastAudioTimestamp;
  //视频1包时间戳
  long lastVideoTimestamp;
  //推流线程while循环状态
  volatile boolean running = false;
  //每次stopDelivery递增，旧的推流线程据此退出
  private volatile int generation = 0;
  //累计发送的时间戳
  private long timestamp = 0;
  //rtmp连接是否成功
  private volatile boolean connected = false;
  /**
   * Counts audio packets sent in a row; a video send, or a pick made with both queues non-empty,
   * sets it back to 0.
   */
  private int audioStreak = 0;
  //offer的锁
  private Object sequenceLock = new Object();
  //当前数据包的序号
  private int sequenceCounter = 0;
  static public int VIDEO_TYPE = 9;
  static public int AUDIO_TYPE = 8;
  //视频队列
  private ConcurrentLinkedQueue<Packet> videoQueue = new ConcurrentLinkedQueue<>();
  //音频队列
  private ConcurrentLinkedQueue<Packet> audioQueue = new ConcurrentLinkedQueue<>();
  private RTMPDeliver deliver = new RTMPDeliver();

  private StreamController.StatusListener listener;
  private String url = null;
  private int failCount = 0;
  private final int initialState = 0;
  private final int readyState = 1;
  private long videoFrameCount = 0;
  private long slowVideoCount = 0;
  private long frameCount = 0;
  private long slowFrameCount = 0;
  private final int mode = 1;
  @SuppressLint("HandlerLeak")
  private Handler restartHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        case 1:{
          startDelivery(url);
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * Clears the timestamp state so the new session starts from zero; success means connect returned
   * a positive value.
   */
  private boolean connectTo(String url) {
    this.timestamp = 0;
    this.lastAudioTimestamp = 0;
    this.lastVideoTimestamp = 0;
    return this.deliver.connect(url) > 0;
  }

  /**
   * Sends at most one packet and returns 1 only when a send failure ends the session, otherwise 0;
   * with both queues empty it returns at once without sleeping.
   */
  private int pushNextPacket() {
    int retCode = 0;
    Packet audioPacket = audioQueue.peek();
    Packet vidPacket = videoQueue.peek();

    Packet pkt = null;
    if (audioPacket != null && vidPacket != null) {
      // The lower sequence wins unless the video head has an earlier pts: audio seq 5 pts 100 vs
      // video seq 4 pts 120 picks video by sequence, while audio seq 4 pts 100 vs video seq 5 pts
      // 80 picks video by timestamp.
      pkt = audioPacket.sequence < vidPacket.sequence ? audioPacket : vidPacket;
      pkt = vidPacket.timestamp < audioPacket.timestamp ? vidPacket : pkt;
      audioStreak = 0;
    }
    if (audioPacket == null) {
      pkt = vidPacket;
    }
    if (vidPacket == null) {
      pkt = audioPacket;
    }
    if (pkt != null) {
      if (pkt.type == AUDIO_TYPE) {
        audioQueue.poll();
      } else {
        videoQueue.poll();
      }

      int delta = 0;

      // Each type keeps its own last pts, so delta is the gap to the previous packet of the same
      // type; both types add to one shared timestamp, and audio deltas are never clamped.
      if (pkt.type == AUDIO_TYPE) {
        delta = (int) (pkt.timestamp - lastAudioTimestamp);
        lastAudioTimestamp = pkt.timestamp;
        audioStreak++;
        audioJustSent = true;
      } else {
        delta = (int) (pkt.timestamp - lastVideoTimestamp);
        lastVideoTimestamp = pkt.timestamp;
        audioStreak = 0;
        //有音频时，视频间隔最多50
        if (lastAudioTimestamp != 0) {
          // Example: video pts 0 then 200 after audio has been sent gives delta 200, clamped to
          // 50.
          if (delta > 50) {
            delta = 50;
          }
        }
        // This and the floor of 1 below keep the video timestamp strictly rising.
        if (audioJustSent) {
          audioJustSent = false;
          delta = 1;
        }
        if(delta<1){
          delta = 1;
        }
      }
      timestamp += delta;
      long sendStartTime = System.currentTimeMillis();
      retCode = deliver.send(pkt.data, pkt.type, (int) timestamp);
      // failCount is reset only when it reaches 3, so three failures in total, not necessarily in
      // a row, end the session.
      if (retCode < 0) {
        failCount++;
        if (failCount >= 3) {
          failCount = 0;
          Log.d("pushInfo", "推流失败");
          if (listener != null) {
            listener.onStatus(StreamController.EVENT_PUSH_FAILED);
          }
          // Clearing running ends the loop in startDelivery, and returning 1 tells it to schedule
          // a reconnect.
          running = false;
          return 1;
        }
      }
      // Video sends that take longer than 10 ms, or 20 ms when flags is positive, are counted as
      // slow.
      long tc = System.currentTimeMillis() - sendStartTime;
      if (pkt.type == VIDEO_TYPE) {
        videoFrameCount++;
        frameCount++;
        long maxTime = 10;
        if (pkt.flags > 0) {
          maxTime = 20;
        }
        if (tc > maxTime) {
          slowVideoCount++;
          slowFrameCount++;
        }
      }
      // Paces the loop at 10 ms between sends, 20 ms when either queue is drained.
      long sleep = 10;
      if (audioQueue.size() == 0 || videoQueue.size() == 0) {
        sleep = 20;
      }
      try {
        Thread.sleep(sleep);
      } catch (InterruptedException e1) {
        e1.printStackTrace();
      }

    }
    return 0;
  }
  //添加一个视频数据节点
  public void enqueueVideo(byte[] data, int nsize, long pts, int flags) {
    // Packets produced before the connection is up, or after it drops, are discarded rather than
    // buffered.
    if (!connected) {
      return;
    }

    int currentSeqNo = 0;
    // One counter across both queues records arrival order, which pushNextPacket uses to
    // interleave audio and video.
    synchronized (sequenceLock) {
      sequenceCounter++;
      currentSeqNo = sequenceCounter;

    }
    //加入队列中
    videoQueue.add(new Packet(data, VIDEO_TYPE, pts, currentSeqNo, flags));
  }
  //添加一个音频数据节点
  public void enqueueAudio(byte[] data, int nsize, long pts) {
    if (!connected) {
      return;
    }
    int currentSeqNo = 0;
    synchronized (sequenceLock) {
      sequenceCounter++;
      currentSeqNo = sequenceCounter;

    }
    //加入队列中
    audioQueue.add(new Packet(data, AUDIO_TYPE, pts, currentSeqNo, 0));
  }

  public boolean isConnected() {
    return connected;
  }

  public void setListener(StreamController.StatusListener listener) {
    this.listener = listener;
  }

  /**
   * Enqueue calls have no effect until this thread sets connected.
   */
  public void startDelivery(final String url) {
    running = true;
    this.url = url;
    // The captured generation ties the thread to this start; a later stopDelivery makes gen stale
    // and ends the loop.
    final int gen = generation;
    new Thread(new Runnable() {
      @Override
      public void run() {
        int connIndex = deliver.createConnection();
        Log.d("DeliverThread", "Deliver.ConnIndex = " + connIndex);
        if (running) {
          if (connectTo(url)) {
            connected = true;
          } else {
            if (listener != null) {
              Log.i("DeliverThread", "connect to rtmp server error!!!");
              listener.onStatus(StreamController.EVENT_CONNECT_FAILED);
            }
          }
        }
        if (connected && listener != null) {
          listener.onStatus(StreamController.EVENT_CONNECTED);
        }
        videoFrameCount = 0;
        slowVideoCount = 0;
        frameCount = 0;
        slowFrameCount = 0;
        int stopType = 0;
        // stopType stays 0 unless pushNextPacket reported a failure.
        while (running && connected && gen == generation) {
          stopType = pushNextPacket();
        }

        // Cleanup runs on every exit, so isConnected reads false once the loop ends.
        deliver.closeConnection(connIndex);
        connected = false;
        timestamp = 0;
        lastAudioTimestamp = 0;
        lastVideoTimestamp = 0;
        //推流失败时停止，3秒后重新连接
        if (stopType == 1 && gen == generation) {
          stopDelivery();
          int restartGen = generation;
          try {
            Thread.sleep(3000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          if (restartGen == generation) {
            // The restart goes through restartHandler so startDelivery runs on the handler's
            // thread instead of this ending one.
            Message msg = new Message();
            msg.what = 1;
            restartHandler.sendMessage(msg);
          }
        }
      }
    }).start();
  }

  /**
   * Queued packets are dropped, not sent; sequenceCounter is reset outside sequenceLock while
   * generation is bumped inside it.
   */
  public void stopDelivery() {
    Log.d("pushInfo", " 视频服务器停止 " + " stop");
    sequenceCounter = 0;
    //清空消息队列
    videoQueue.clear();
    audioQueue.clear();
    //stop循环
    running = false;
    synchronized (sequenceLock) {
      generation++;
    }
    videoFrameCount = 0;
    slowVideoCount = 0;
    frameCount = 0;
    slowFrameCount = 0;
  }
  //推流的一个数据包内容
  class Packet {

    byte[] data;
    int type;
    long timestamp;
    int sequence = 0;
    int flags = 0;

    public Packet(byte[] data, int type, long timestamp, int sequence, int flags) {
      this.data = data;
      this.type = type;
      this.sequence = sequence;
      this.timestamp = timestamp;
      this.flags = flags;
    }
  }
}
