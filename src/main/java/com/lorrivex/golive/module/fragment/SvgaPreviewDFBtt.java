/*
 * Plays an SVGA animation from a URL string passed as the argument, in a square view as wide as
 * the screen, with a close button. onCreate reads the string, onViewCreated starts parsing and
 * wires the close button, and a malformed URL dismisses the dialog at once.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.DialogMountsBinding;
import com.lorrivex.golive.root.app.App;

import java.net.URL;

import app.util.DensityUtil;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaPreviewDFBtt extends BaseDFBtt {

    /**
     * Despite its name, this holds the string given to newInstance, which loadSvgaPreview parses
     * as a URL.
     */
    private String mountId;
    private DialogMountsBinding binding;
    public static SvgaPreviewDFBtt newInstance(String mountId) {
        SvgaPreviewDFBtt dialog = new SvgaPreviewDFBtt();
        Bundle args = new Bundle();
        args.putString("svga_mountid", mountId);
        dialog.setArguments(args);

        return dialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mountId = args.getString("svga_mountid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mounts,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadSvgaPreview();
        bindClickListener();
    }

    private void bindClickListener(){
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v){
          dismiss();
    }
    private void loadSvgaPreview(){
        // Both sides are set to the screen width, making the animation view square; the params
        // object is changed in place before layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.ivMounts.getLayoutParams();
        params.width = (int)DensityUtil.getScreenWidth(App.getInstance());
        params.height = (int)DensityUtil.getScreenWidth(App.getInstance());
        SVGAParser vanParser = SVGAParser.Companion.shareParser();
        URL url ;
        try{
             // A null or malformed string throws here, and the dialog closes without parsing.
             url = new URL(mountId);
        }catch (Exception e){
            e.printStackTrace();
            dismiss();
            return;
        }

        vanParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Any running animation is cleared before the new entity is set and started; on a
                // parse error the view just stays empty.
                binding.ivMounts.clearAnimation();
                binding.ivMounts.setVideoItem(videoItem);
                binding.ivMounts.startAnimation();
            }
            @Override
            public void onError() {

            }
        });
    }
}
