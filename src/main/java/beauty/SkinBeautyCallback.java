package beauty;

/**
 * Receives each parameter the face beauty panel changes, under the key and in the type that
 * FaceBeautyRenderer.setParam takes: "filter_name" a String, every level a Double.
 */
public interface SkinBeautyCallback {

    void onBeautyParamChanged(String key, Object value);
}
