/*
 * Draws beauty effects onto camera frames through the native face library. initialize reads the
 * tracking data and the beauty bundle, placing the beauty item in slot 0 of the shared itemHandles
 * array; renderFrame, called once per frame, pushes the current beauty settings and draws with
 * both slots. A second, switchable bundle goes into slot 1: setFilterPath records a new path, and
 * the next drawn frame posts a load request to a background HandlerThread, which swaps the handle
 * in. itemHandles doubles as the lock that render, loader and destroy calls share around reading
 * or replacing handles. setParam only edits the settings object, which reaches the native item on
 * the next frame.
 */
package app.digest;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.faceunity.wrapper.faceunity;

import app.beauty.BeautyParams;
import app.beauty.BeautyPresets;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FaceBeautyRenderer {
    private static final String TAG = "beautyInfo";

    /**
     * Raw frame bytes supplied by the caller and passed with the texture to the dual-input draw;
     * while null or empty, renderFrame returns -1 without drawing.
     */
    public byte[] inputBytes;

    static Context context;
    int trackingState = 0;      //人脸识别状态
    /**
     * Remembers the last error code so each change is logged once; for example, an error that
     * stays 5 across 100 frames logs a single line.
     */
    int lastSystemError = 0;    //faceunity错误
    /**
     * Frame index passed to the native draw, taken before incrementing on each draw; both destroy
     * methods reset it to 0.
     */
    public int frameCount = 0;

    /**
     * faceunity相关API
     */
    static int itemHandle;     //用于美颜或者其他不需要切换的道具
    /**
     * Slot 0 holds the beauty item and slot 1 the switchable item, with 0 meaning empty; the array
     * is also the monitor guarding every swap and draw.
     */
    static int[] itemHandles = {0, 0}; //渲染时传入的道具句柄
    /**
     * Mirrors itemHandles[1]; every write to one writes the same value to the other.
     */
    static int loadedItemHandle = 0; //用于切换的道具

    HandlerThread loaderThr;
    Handler loaderHandler;

    /**
     * The string "none" marks that no switchable item is wanted; the loader treats it like null
     * and clears slot 1.
     */
    String bundlePath = "none";
    /**
     * Set again by every non-null setFilterPath call, so the next frame that has input data is
     * returned as -1 without drawing.
     */
    boolean firstFrame = true;

    int loadMode = 0; //加载方式，目前两种方式都从文件读取
    boolean beautyEnabled = true;

    BeautyParams beautyParams = BeautyPresets.buildFilterParams();

    /**
     * Starts true, so the first drawn frame always posts a load request, which clears slot 1 while
     * the path is still "none".
     */
    boolean pathChanged = true;

    public FaceBeautyRenderer(String[] serverinfo) {
        //道具在单独线程加载，避免阻塞render线程
        loaderThr = new HandlerThread("CreateItemThread");
        loaderThr.start();
        loaderHandler = new ItemLoadHandler(loaderThr.getLooper(), context);

        String version = faceunity.fuGetVersion();
        Log.i(TAG, "相芯版本号 = " + version);
    }

    /**
     * Runs on the loader thread and acts only on messages with what == 1, reading the path from
     * obj, the rotation from arg1 and the load mode from arg2.
     */
    static class ItemLoadHandler extends Handler {
        ItemLoadHandler(Looper lp, Context context) {
            super(lp);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            String bundlePath = (String) msg.obj;
            int rot = msg.arg1;
            int ldMode = msg.arg2;

            InputStream is = null;

            if (msg.what == 1) {
                try {
                    // A null or "none" path empties slot 1 instead of loading a file.
                    if (bundlePath != null && !"none".equals(bundlePath)) {
                        if (ldMode == 0) {
                            is = new FileInputStream(bundlePath);
                        } else {
                            is = new FileInputStream(bundlePath);

                        }
                        // The buffer is sized from available() and filled with one read, and the
                        // stream is closed before the bytes go to the library.
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        is.close();

                        int newHandle = faceunity.fuCreateItemFromPackage(buffer);
                        faceunity.fuItemSetParam(newHandle, "isAndroid", 1.0);//标记为android平台
                        faceunity.fuItemSetParam(newHandle, "rotationAngle", rot);
                        // The new item is created outside the lock; only the swap and the destroy
                        // of the old handle are locked, so a draw holding the same lock never
                        // receives a handle while it is being destroyed.
                        synchronized (itemHandles) {
                            int oldHandle = itemHandles[1];
                            itemHandles[1] = loadedItemHandle = newHandle;
                            if (oldHandle != 0) {
                                faceunity.fuDestroyItem(oldHandle);
                            }
                        }
                    } else {

                        itemHandles[1] = loadedItemHandle = 0;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must run before renderFrame. It stores the context in the static field shared by all
     * instances, sets up tracking from the v3 asset and, when beautyEnabled, creates the beauty
     * item.
     */
    public void initialize(Context context) {
        this.context = context;

        InputStream v3 = null;
        byte[] v3Data = null;
        try {
            v3 = context.getAssets().open("v3.bundle");
            int len = v3.available();
            v3Data = new byte[len];
            len = v3.read(v3Data);
            v3.close();
            Log.i(TAG, "v3 len " + len);

            // The v3 bytes and the table from DigestTable.buildTable() are passed to setup; the
            // return value is only logged.
            int ver = faceunity.fuSetup(v3Data, null, DigestTable.buildTable());
            Log.i(TAG, "人脸初始化模块返回值 ：" + ver);

            //设置最多识别几个人脸
            faceunity.fuSetMaxFaces(1);
            v3.close();

            if (beautyEnabled) {
                //加载美颜模块
                InputStream beautyis = this.context.getAssets().open("face_beautification.bundle");
                byte[] beautyBytes = new byte[beautyis.available()];
                int len2 = beautyis.read(beautyBytes);
                Log.i(TAG, "beautification len " + len2);
                beautyis.close();

                // The same handle is the target of applyBeautyParams and the first entry passed to
                // every draw.
                itemHandle = faceunity.fuCreateItemFromPackage(beautyBytes);
                itemHandles[0] = itemHandle;
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every field of beautyParams to the beauty item. renderFrame calls it before each
     * draw, which is how values set through setParam reach the native side.
     */
    private void applyBeautyParams() {
        faceunity.fuItemSetParam(itemHandle, "filter_name", beautyParams.getFilterName()); //filter_name
        faceunity.fuItemSetParam(itemHandle, "filter_level", beautyParams.getFilterLevel());
        faceunity.fuItemSetParam(itemHandle, "blur_level", beautyParams.getBlurLevel());

        faceunity.fuItemSetParam(itemHandle, "color_level", beautyParams.getColorLevel());
        faceunity.fuItemSetParam(itemHandle, "red_level", beautyParams.getRedLevel());


        faceunity.fuItemSetParam(itemHandle, "sharpen", beautyParams.getSharpen());
        faceunity.fuItemSetParam(itemHandle, "eye_bright", beautyParams.getEyeBright());
        faceunity.fuItemSetParam(itemHandle, "tooth_whiten", beautyParams.getToothWhiten());
        faceunity.fuItemSetParam(itemHandle, "remove_pouch_strength", beautyParams.getRemovePouchStrength());
        faceunity.fuItemSetParam(itemHandle, "remove_nasolabial_folds_strength", beautyParams.getRemoveNasolabialFoldsStrength());

        /**
         * 美型参数设置开始
         */
        faceunity.fuItemSetParam(itemHandle, "cheek_thinning", beautyParams.getCheekThinning());
        faceunity.fuItemSetParam(itemHandle, "cheek_v", beautyParams.getCheekV());
        faceunity.fuItemSetParam(itemHandle, "cheek_narrow", beautyParams.getCheekNarrow());
        faceunity.fuItemSetParam(itemHandle, "cheek_short", beautyParams.getCheekShort());
        faceunity.fuItemSetParam(itemHandle, "cheek_small", beautyParams.getCheekSmall());
        faceunity.fuItemSetParam(itemHandle, "intensity_cheekbones", beautyParams.getIntensityCheekbones());
        faceunity.fuItemSetParam(itemHandle, "intensity_lower_jaw", beautyParams.getIntensityLowerJaw());
        faceunity.fuItemSetParam(itemHandle, "eye_enlarging", beautyParams.getEyeEnlarging());
        faceunity.fuItemSetParam(itemHandle, "intensity_eye_circle", beautyParams.getIntensityEyeCircle());
        faceunity.fuItemSetParam(itemHandle, "intensity_chin", beautyParams.getIntensityChin());
        faceunity.fuItemSetParam(itemHandle, "intensity_forehead", beautyParams.getIntensityForehead());
        faceunity.fuItemSetParam(itemHandle, "intensity_nose", beautyParams.getIntensityNose());
        faceunity.fuItemSetParam(itemHandle, "intensity_mouth", beautyParams.getIntensityMouth());

        faceunity.fuItemSetParam(itemHandle, "intensity_canthus", beautyParams.getIntensityCanthus());
        faceunity.fuItemSetParam(itemHandle, "intensity_eye_space", beautyParams.getIntensityEyeSpace());
        faceunity.fuItemSetParam(itemHandle, "intensity_eye_rotate", beautyParams.getIntensityEyeRotate());
        faceunity.fuItemSetParam(itemHandle, "intensity_long_nose", beautyParams.getIntensityLongNose());
        faceunity.fuItemSetParam(itemHandle, "intensity_philtrum", beautyParams.getIntensityPhiltrum());
        faceunity.fuItemSetParam(itemHandle, "intensity_smile", beautyParams.getIntensitySmile());
    }

    /**
     * Returns -1 when there is no input or a frame is being skipped; otherwise it returns the
     * native draw result. The tracking and error checks run before either early return, so they
     * happen on every call.
     */
    public int renderFrame(int inTex, int width, int height) {
        int isTracking = faceunity.fuIsTracking();
        if (isTracking != trackingState) {
            trackingState = isTracking;
        }
        int error = faceunity.fuGetSystemError();
        if (error != lastSystemError) {
            lastSystemError = error;
            Log.e(TAG, "system error " + error + " " + faceunity.fuGetSystemErrorString(error));
        }

        // This check comes before the firstFrame test, so frames without data do not use up the
        // one skipped frame.
        if (null == inputBytes || inputBytes.length == 0) {
            return -1;
        }

        // For example, after setFilterPath, the first call that has input data returns -1 here and
        // the next one draws.
        if (firstFrame) {
            firstFrame = false;
            return -1;
        }

        // The load runs asynchronously, so this and later frames draw with the old slot 1 handle
        // until the loader swaps in the new one.
        if (pathChanged) {
            pathChanged = false;

            Message msg = new Message();
            msg.what = 1;
            // The rotation is fixed at 90 and applied to the loaded item as its rotationAngle.
            msg.arg1 = 90;
            msg.arg2 = loadMode;
            msg.obj = bundlePath;
            loaderHandler.sendMessage(msg);
        }

        if (beautyEnabled) {
            applyBeautyParams();
        }

        // The lock is held for the whole draw, so the loader cannot replace or destroy slot 1
        // during the call.
        synchronized (itemHandles) {
            return faceunity.fuDualInputToTexture(inputBytes, inTex, 1, width, height, frameCount++, itemHandles);
        }
    }


    /**
     * Null frees slot 1 at once on the caller's thread; a different path is only recorded, and the
     * next drawn frame loads it; the same path changes nothing except re-arming the skipped frame.
     */
    public void setFilterPath(String bundlePath) {
        if (bundlePath == null) {
            synchronized (itemHandles) {
                // When slot 1 is already empty, a null path leaves bundlePath as it was.
                if (itemHandles[1] != 0) {
                    faceunity.fuDestroyItem(itemHandles[1]);
                    itemHandles[1] = loadedItemHandle = 0;
                    this.bundlePath = "none";
                }
            }
            return;
        }
        // this.bundlePath is never null here: it starts as "none" and is only ever given non-null
        // values.
        if (!this.bundlePath.equals(bundlePath)) {
            this.bundlePath = bundlePath;
            pathChanged = true;
            loadMode = 0;
        }
        firstFrame = true;
    }

    /**
     * Numeric keys need a Double and filter_name needs a String, or the cast throws a
     * ClassCastException; unknown keys are ignored. Only the settings object changes here.
     */
    public void setParam(String key, Object v) {
        if (key.equals("filter_name")) {
            beautyParams.setFilterName((String) v);
        }
        if (key.equals("filter_level")) {
            beautyParams.setFilterLevel((Double) v);
        }
        // This chain is separate from the two ifs above, but since keys differ, at most one branch
        // in the method matches.
        if (key.equals("blur_level")) {
            beautyParams.setBlurLevel((Double) v);
        } else if (key.equals("color_level")) {
            beautyParams.setColorLevel((Double) v);
        } else if (key.equals("red_level")) {
            beautyParams.setRedLevel((Double) v);
        } else if (key.equals("sharpen")) {
            beautyParams.setSharpen((Double) v);
        } else if (key.equals("eye_bright")) {
            beautyParams.setEyeBright((Double) v);
        } else if (key.equals("tooth_whiten")) {
            beautyParams.setToothWhiten((Double) v);
        } else if (key.equals("remove_pouch_strength")) {
            beautyParams.setRemovePouchStrength((Double) v);
        } else if (key.equals("remove_nasolabial_folds_strength")) {
            beautyParams.setRemoveNasolabialFoldsStrength((Double) v);
        }

        if (key.equals("cheek_thinning")) {
            beautyParams.setCheekThinning((Double) v);
        } else if (key.equals("cheek_v")) {
            beautyParams.setCheekV((Double) v);
        } else if (key.equals("cheek_narrow")) {
            beautyParams.setCheekNarrow((Double) v);
        } else if (key.equals("cheek_short")) {
            beautyParams.setCheekShort((Double) v);
        } else if (key.equals("cheek_small")) {
            beautyParams.setCheekSmall((Double) v);
        } else if (key.equals("intensity_cheekbones")) {
            beautyParams.setIntensityCheekbones((Double) v);
        } else if (key.equals("intensity_lower_jaw")) {
            beautyParams.setIntensityLowerJaw((Double) v);
        } else if (key.equals("eye_enlarging")) {
            beautyParams.setEyeEnlarging((Double) v);
        } else if (key.equals("intensity_eye_circle")) {
            beautyParams.setIntensityEyeCircle((Double) v);
        } else if (key.equals("intensity_chin")) {
            beautyParams.setIntensityChin((Double) v);
        } else if (key.equals("intensity_forehead")) {
            beautyParams.setIntensityForehead((Double) v);
        } else if (key.equals("intensity_nose")) {
            beautyParams.setIntensityNose((Double) v);
        } else if (key.equals("intensity_mouth")) {
            beautyParams.setIntensityMouth((Double) v);
        } else if (key.equals("intensity_canthus")) {
            beautyParams.setIntensityCanthus((Double) v);
        } else if (key.equals("intensity_eye_space")) {
            beautyParams.setIntensityEyeSpace((Double) v);
        } else if (key.equals("intensity_eye_rotate")) {
            beautyParams.setIntensityEyeRotate((Double) v);
        } else if (key.equals("intensity_long_nose")) {
            beautyParams.setIntensityLongNose((Double) v);
        } else if (key.equals("intensity_philtrum")) {
            beautyParams.setIntensityPhiltrum((Double) v);
        } else if (key.equals("intensity_smile")) {
            beautyParams.setIntensitySmile((Double) v);
        }
    }


    /**
     * Frees only slot 1, leaving the beauty item in place. pathChanged is not set, so slot 1 stays
     * empty until setFilterPath is given a path other than "none".
     */
    public void destroyFilterItem() {
        frameCount = 0;
        synchronized (itemHandles) {
            faceunity.fuDestroyItem(loadedItemHandle);
            itemHandles[1] = loadedItemHandle = 0;
        }
        bundlePath = "none";
        faceunity.fuOnDeviceLost();
    }

    /**
     * Frees both slots under the lock; after this the beauty settings go to handle 0 until
     * initialize runs again.
     */
    public void destroyAllItems() {
        synchronized (itemHandles) {
            if (loadedItemHandle != 0) {
                faceunity.fuDestroyItem(loadedItemHandle);
            }
            if (itemHandle != 0) {
                faceunity.fuDestroyItem(itemHandle);
            }
            loadedItemHandle = itemHandle = 0;
            itemHandles[0] = itemHandles[1] = 0;
        }
        frameCount = 0;
        faceunity.fuOnDeviceLost();
    }
}
