package listener;

import com.opensource.svgaplayer.SVGACallback;

/** An SVGA callback for views that only wait for the animation to end. */
public abstract class SimpleSvgaCallback implements SVGACallback {

    public abstract void onAnimationEnd();

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        onAnimationEnd();
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
