/*
 * Ties camera and microphone capture to a FramePusher for live streaming. startPreview builds the
 * view hierarchy, creates AudioCapture and VideoCapture and marks the state running; the two
 * capture listeners then copy each buffer, stamp it with a millisecond time counted from the
 * shared startTimeMillis, and enqueue it on the pusher. startPush opens the connection, while
 * reset stops capture and drops the pusher, so this instance cannot push again afterwards. Capture
 * errors reset the controller, remove the preview and are passed on to the StatusListener.
 */
package app.stream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import audio.AudioCapture;
import media.Recorder;
import media.StatusThread;
import video.VideoCapture;

public class StreamController {

  /**
   * Event codes for StatusListener.onStatus; FramePusher sends CONNECT_FAILED, CONNECTED and
   * PUSH_FAILED.
   */
  public static int EVENT_NONE = 0;
  public static int EVENT_PREPARED = 1;
  public static int EVENT_STARTED = 2;
  public static int EVENT_CONNECT_FAILED = 3;
  public static int EVENT_CONNECTED = 4;
  public static int EVENT_PUSH_FAILED = 5;

  /**
   * The capture listeners check only STATE_STOPPED, so data keeps reaching the pusher while
   * paused.
   */
  private int STATE_STOPPED = 0;
  private int STATE_RUNNING = 1;
  private int STATE_PAUSED = 2;

  private Activity activity = null;
  private ViewGroup parent;
  private GLSurfaceView glView = null;
  private VideoCapture camera;
  private AudioCapture audioCapture;
  private FrameLayout container;
  private long startTimeMillis = 0;
  private long audioTimestamp = 0;
  private long audioFrameCount = 0;
  private long elapsedMillis = 0;
  private String[] extraArgs;
  private int videoWidth = 0;
  private int videoHeight = 0;
  private int bitRate = 600;
  private int frameRate = 20;
  private Recorder renderer;
  private int state = 0;
  private FramePusher pusher = new FramePusher();

  private String statusMessage = "0.0.0.0";
  private boolean hasReceivedFrame = false;
  private String localAddress = "0.0.0.0";
  private String serverAddress = "0.0.0.0";
  private int retryCount = 3;
  private String pendingUrl = null;
  private boolean paused = false;
  private StatusListener listener;

  private AudioCapture.AudioListener audioListener = new AudioCapture.AudioListener() {
    @Override
    public void onAudioData(byte[] data, int size) {
      // state starts at 0, equal to STATE_STOPPED, so callbacks before startPreview or after reset
      // are dropped.
      if (state == STATE_STOPPED) {
        return;
      }
      // Whichever of audio or video arrives first fixes the shared start time.
      if (startTimeMillis == 0) {
        startTimeMillis = System.currentTimeMillis();
      }

      byte[] buffer = new byte[size];
      System.arraycopy(data, 0, buffer, 0, size);
      // Uses the value computed on the previous callback, so the first packet gets 0, the second
      // 1024000 / 44100 = 23 ms, the third 46 ms.
      pusher.enqueueAudio(buffer, size, audioTimestamp);
      // Each callback carries 1024 samples at 44100 Hz; the audio clock is derived from the callback count.
      audioFrameCount++;
      audioTimestamp = audioFrameCount * 1024 * 1000 / 44100;
    }

    @Override
    public void onError(int i) {
      handleError();
      detachView();
      if (listener != null) {
        listener.onError(i);
      }

    }


  };

  private VideoCapture.FrameListener videoListener = new VideoCapture.FrameListener() {
    // Per-second frame counter: framesCount resets whenever a second has passed since startMillis.
    long startMillis = 0;
    int framesCount = 0;

    @Override
    public void onFrame(byte[] data, int size, int flags) {
      if (state == STATE_STOPPED) {
        return;
      }
      hasReceivedFrame = true;
      // The frame that sets startTimeMillis keeps the previous elapsedMillis, which is 0 after
      // reset.
      if (startTimeMillis == 0) {
        startTimeMillis = System.currentTimeMillis();
      } else {
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
      }

      if (startMillis == 0) {
        startMillis = startTimeMillis;
      }
      framesCount++;
      long now = System.currentTimeMillis();

      if (startMillis != 0 && (now - startMillis) >= 1000) {
        startMillis = now;
        framesCount = 0;
      }
      // Copies only size bytes into a new array so the queued packet does not share the caller's
      // buffer.
      byte[] buffer = new byte[size];
      System.arraycopy(data, 0, buffer, 0, size);
      pusher.enqueueVideo(buffer, size, elapsedMillis, flags);
    }

    @Override
    public void onError(int i) {
      handleError();
      detachView();
      if (listener != null) {
        listener.onError(i);
      }
    }


  };

  @SuppressLint("HandlerLeak")
  private Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // What 2 matches the code given to StatusThread in startPush; the obj text is kept in
      // statusMessage.
      switch (msg.what) {
        case 2:
          statusMessage = msg.obj.toString();
          break;
        default:
          break;
      }
    }
  };

  public interface StatusListener {
    void onStatus(int event);

    void onError(int error);
  }

  public StreamController(Activity activity, ViewGroup parent,
      int width, int height, int bitRate, String[] extraArgs) {
    this.videoWidth = width;
    //宽度对齐到16的倍数
    this.videoWidth = ((width + 8) / 16) * 16;
    this.videoHeight = height;
    this.activity = activity;
    this.parent = parent;
    this.bitRate = bitRate;
    this.extraArgs = extraArgs;
  }

  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;

  }
  //拿到推流的返回状态
  public void setListener(StatusListener listener) {
    this.listener = listener;

  }
  //开始采集音频
  public void startAudioCapture() {
    if (audioCapture != null) {
      audioCapture.start();
    }

  }
  //开始推流
  public void startPush(String pushUrl) {
    //偏移值重置
    if (camera != null) {
      camera.setOffset(VideoCapture.DEFAULT_OFFSET);
    }
    // Skipped while connected, and after reset has set pusher to null.
    if (pusher != null && !pusher.isConnected()) {
      pusher.startDelivery(pushUrl);
      new StatusThread(2,
          messageHandler, pushUrl, -1).start();
    }
  }
  //开始摄像预览
  public void startPreview() {
    glView = new GLSurfaceView(activity);
    container = new FrameLayout(activity);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    if (parent != null) {
      parent.addView(container, params);
    } else {
      activity.addContentView(container, params);
    }

    audioCapture = new AudioCapture(audioListener);

    Display display = activity.getWindowManager().getDefaultDisplay();
    Point screenSize = new Point();
    display.getRealSize(screenSize);
    float maxW = (float) screenSize.x;
    float maxH = (float) screenSize.y;

    // scaleMax ends up as short side over long side in either orientation, e.g. 1080 / 2400 =
    // 0.45.
    float scaleMax = maxW;
    //横屏和竖屏判断
    if(maxW<maxH){
    scaleMax = maxW/maxH;
    }else {
      scaleMax = maxH/maxW;
    }
   float scaleVideo = 9.0f/16.0f;
    //屏幕短边/长边的比例与9:16比较，决定预览视图的尺寸
    float width = (float) maxW;
    float height = (float) maxH;
    // The preview grows along one axis until it is 9:16 so it covers the screen: on 1080x2400, s =
    // 0.5625 / 0.45 = 1.25 and width becomes 1350; on 1200x1600, s = 0.75 / 0.5625 and height
    // becomes 2133.
    if (scaleMax - scaleVideo > 0.00001) {
      //屏幕比例大于9:16，按比例放大高度
      float s = scaleMax / scaleVideo;
      height = (int) (s * maxH);

    } else if (scaleVideo - scaleMax > 0.00001) {
      //屏幕比例小于9:16，按比例放大宽度
      float s = scaleVideo / scaleMax;
      width = (int) (s * maxW);

    }

    ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
      (int)width,
      (int)height
    );

    //摄像头视频播放视图
    container.addView(glView, params2);
    //调整自定义预览视图图层
    if(height>maxH){
      //视频高大于手机实际展示高
      float v = (maxH - height) / 2.0f;
      // Negative translation centres the overflow, e.g. a 1350-wide view on a 1080 screen shifts
      // by (1080 - 1350) / 2 = -135.
      glView.setTranslationY(v);
    }
    if(width>maxW){
      float x = (maxW - width)/2.0f;
      glView.setTranslationX(x);
    }
    camera = new VideoCapture(activity, glView,
        videoListener, videoWidth, videoHeight, 1280, 720, bitRate,
        extraArgs);



    camera.start();
    if (camera != null) {
      camera.setFrameRate(frameRate);
    }
    state = STATE_RUNNING;

    // Push events reach the listener only if setListener was called before this point.
    if (listener != null && pusher != null) {
      pusher.setListener(listener);
    }

  }
  //开始画面捕获
  public void startCapture() {
    if (camera != null) {
      camera.startCapture();
    }
  }

  public void setMuted(boolean muted) {
    if (camera != null) {
      camera.setMuted(muted);
    }
  }

  public void stopAudioCapture() {
    if (audioCapture != null) {
      audioCapture.stop();
    }
  }

  public void handleError() {
    reset();
  }

  /**
   * container is cleared at once so a second call returns early; view removal and camera shutdown
   * run later on the view's UI thread.
   */
  public void detachView() {
    final FrameLayout view = container;
    if (view == null) {
      return;
    }
    container = null;

    view.post(new Runnable() {
      @Override
      public void run() {
        view.removeAllViews();
        ((ViewGroup) view.getParent()).removeView(view);
        camera.release();
        camera.stop();
        camera = null;
        container = null;
      }
    });
  }
  //停止推流
  public void stopPusher() {
    // isConnected is false while connecting or during the reconnect wait, so calls at those times
    // do nothing.
    if (pusher != null && pusher.isConnected()) {
      pusher.stopDelivery();
    }
  }

  public boolean isPushing() {
    if (pusher != null) {
      return pusher.isConnected();
    }
    return false;
  }

  /**
   * Reports ready when no camera exists yet.
   */
  public boolean isReady() {
    if (camera == null) {
      return true;
    }
    return camera.isReady();
  }
  //停止重置
  public void reset() {
    // Setting the stopped state first makes the capture listeners drop callbacks that still
    // arrive.
    state = STATE_STOPPED;
    audioTimestamp = 0;
    audioFrameCount = 0;
    startTimeMillis = 0;
    elapsedMillis = 0;
    if (camera != null) {
      camera.stop();
      camera.release();

    }
    if (audioCapture != null) {
      audioCapture.release();
    }
    // With pusher null, startPush, stopPusher and isPushing have nothing to act on for the rest of
    // this instance's life.
    if (pusher != null) {
      pusher.stopDelivery();
      pusher = null;
    }
  }

  public void setCameraExtra(String key, Object value) {
    if (camera != null) {
      camera.setExtra(key, value);
    }
  }

  public void pause() {
    if (camera != null) {
      camera.pause();
    }
    if (audioCapture != null) {
      audioCapture.pause();
    }
    state = STATE_PAUSED;
  }

  public void setCameraParam(String value) {
    if (camera != null) {
      camera.setParam(value);
    }
  }

  public void setBitRate(final int bitRate) {
    // The stored value is also what startPreview passes to a VideoCapture created later.
    this.bitRate = bitRate;
    if (camera != null) {
      camera.setBitRate(bitRate);
    }
  }

}
